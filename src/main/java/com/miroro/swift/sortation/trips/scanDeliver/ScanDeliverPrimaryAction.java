/*
 * Runs one of two ScanDeliverPresenter steps as an RxJava Action, with branch and presenter fixed
 * at construction.
 */
package com.miroro.swift.sortation.trips.scanDeliver;

import io.reactivex.functions.Action;

/** Shared action that runs the presenter step chosen by branch. */
public final class ScanDeliverPrimaryAction implements Action {
    public final int branch;
    public final ScanDeliverPresenter presenter;

    public ScanDeliverPrimaryAction(ScanDeliverPresenter presenter, int branch) {
        this.branch = branch;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (branch) {
            case 0:
                ScanDeliverPresenter.hideScanSuccessView(presenter);
                break;
            // Any nonzero branch, negative ones included, calls hideLoadTripProgress.
            default:
                ScanDeliverPresenter.hideLoadTripProgress(presenter);
                break;
        }
    }
}
