/*
 * Rx Action that, when run, calls one of two static hooks on ScanPickupDeleteTotePresenter for the
 * stored presenter, with the id fixed at construction choosing the hook.
 */
package com.miroro.sparkdriver.features.trips.scanLoad;

import io.reactivex.functions.Action;

/** Action that runs one of the presenter's callbacks, chosen by id. */
public final class PresenterActionRunnable implements Action {
    public final int id;
    public final ScanPickupDeleteTotePresenter presenter;

    public PresenterActionRunnable(ScanPickupDeleteTotePresenter scanPickupDeleteTotePresenter, int i) {
        this.id = i;
        this.presenter = scanPickupDeleteTotePresenter;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ScanPickupDeleteTotePresenter.hideProgressBarForChaining(this.presenter);
                return;
            // Any id other than 0, negative ones included, lands here and calls hideActivityViews.
            default:
                ScanPickupDeleteTotePresenter.hideActivityViews(this.presenter);
                return;
        }
    }
}
