/*
 * Runs one of two ScanDeliverPresenter steps as an RxJava Action, chosen by the branch fixed at
 * construction.
 */
package com.miroro.swift.sortation.trips.scanDeliver;

import io.reactivex.functions.Action;

/** Shared action that runs the presenter step chosen by branch. */
public final class ScanDeliverStopAction implements Action {
  public final int branch;
  public final ScanDeliverPresenter presenter;

  public ScanDeliverStopAction(ScanDeliverPresenter presenter, int branch) {
    this.branch = branch;
    this.presenter = presenter;
  }

  @Override
  public void run() {
    switch (branch) {
      case 0:
        ScanDeliverPresenter.hideReloadTripProgress(presenter);
        break;
      // Any nonzero branch, negative ones included, calls proceedCompleteStop here.
      default:
        ScanDeliverPresenter.proceedCompleteStop(presenter);
        break;
    }
  }
}
