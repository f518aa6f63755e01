/*
 * An Rx Action holding a ScanPickupItemsPresenter and a selector; run hands the presenter to one
 * of three static presenter methods.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem;

import io.reactivex.functions.Action;

public final class ScanPickupPresenterAction implements Action {

    public final int kind;
    public final ScanPickupItemsPresenter presenter;

    public ScanPickupPresenterAction(ScanPickupItemsPresenter scanPickupItemsPresenter, int kind) {
        this.kind = kind;
        this.presenter = scanPickupItemsPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Kind 0 picks the primary action and 1 the secondary, while every other value, such as 2
        // or -5, reaches the fallback; the presenter is passed as stored, without a null check.
        switch (kind) {
            case 0:
                ScanPickupItemsPresenter.runPickupItemsAction(this.presenter);
                break;
            case 1:
                ScanPickupItemsPresenter.runPickupItemsSecondaryAction(this.presenter);
                break;
            default:
                ScanPickupItemsPresenter.runPickupItemsFallbackAction(this.presenter);
                break;
        }
    }
}
