/*
 * An Rx Action that pairs a ScanPickupItemsPresenter with a Tote and forwards both to one of two
 * static presenter methods when run.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem;

import com.miroro.sparkdriver.data.model.tote.Tote;

import io.reactivex.functions.Action;

public final class ScanPickupToteAction implements Action {

    public final int kind;
    public final ScanPickupItemsPresenter presenter;
    public final Tote tote;

    public ScanPickupToteAction(ScanPickupItemsPresenter scanPickupItemsPresenter, Tote tote, int kind) {
        this.kind = kind;
        this.presenter = scanPickupItemsPresenter;
        this.tote = tote;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Kind 0 calls runToteAction and any other value runToteFallbackAction; both get the same
        // presenter and tote, fixed at construction, so one instance always acts on that one tote.
        switch (kind) {
            case 0:
                ScanPickupItemsPresenter.runToteAction(this.presenter, this.tote);
                return;
            default:
                ScanPickupItemsPresenter.runToteFallbackAction(this.presenter, this.tote);
                return;
        }
    }
}
