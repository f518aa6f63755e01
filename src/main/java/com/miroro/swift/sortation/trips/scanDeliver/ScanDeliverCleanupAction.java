/*
 * Runs one of two ScanDeliverPresenter steps as an RxJava Action, chosen by the branch fixed at
 * construction.
 */
package com.miroro.swift.sortation.trips.scanDeliver;

import io.reactivex.functions.Action;

/** Shared action that runs the presenter step chosen by branch. */
public final class ScanDeliverCleanupAction implements Action {
  public final int branch;
  public final ScanDeliverPresenter presenter;

  public ScanDeliverCleanupAction(ScanDeliverPresenter presenter, int branch) {
    this.branch = branch;
    this.presenter = presenter;
  }

  @Override
  public void run() {
    switch (branch) {
      case 0:
        ScanDeliverPresenter.hideScanTipVisibility(presenter);
        break;
      // Any nonzero branch, negative ones included, calls hideCompleteStopProgress here.
      default:
        ScanDeliverPresenter.hideCompleteStopProgress(presenter);
        break;
    }
  }
}
