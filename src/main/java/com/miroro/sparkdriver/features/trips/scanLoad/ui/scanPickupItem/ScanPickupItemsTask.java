/*
 * An Rx Action bound to one ScanPickupItemsPresenter whose run forwards to one of two static
 * presenter methods, chosen by kind.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem;

import io.reactivex.functions.Action;

public final class ScanPickupItemsTask implements Action {

    public final int kind;
    public final ScanPickupItemsPresenter presenter;

    public ScanPickupItemsTask(ScanPickupItemsPresenter scanPickupItemsPresenter, int kind) {
        this.kind = kind;
        this.presenter = scanPickupItemsPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Kind 0 reports that the chained tote list finished loading; any other value, for example
        // 1 or -1, takes the default task action.
        switch (kind) {
            case 0:
                ScanPickupItemsPresenter.onChainToteListLoadFinished(this.presenter);
                break;
            default:
                ScanPickupItemsPresenter.runPickupItemsTaskAction(this.presenter);
                break;
        }
    }
}
