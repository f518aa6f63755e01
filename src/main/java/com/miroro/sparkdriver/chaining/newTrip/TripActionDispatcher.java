/*
 * Adapts an RxJava Action that, when run, calls one of two static hide-progress helpers on
 * NewChainingTripPresenter with the held presenter, picked by caseIndex.
 */
package com.miroro.sparkdriver.chaining.newTrip;

import io.reactivex.functions.Action;

public final class TripActionDispatcher implements Action {
    public final int caseIndex;
    public final NewChainingTripPresenter presenter;

    public TripActionDispatcher(NewChainingTripPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Only 0 reaches the first helper; every other index, negative ones included, falls to
        // default.
        switch (this.caseIndex) {
            case 0:
                NewChainingTripPresenter.hideProgressForCancelledTrip(this.presenter);
                return;
            default:
                NewChainingTripPresenter.hideProgressForCanceledTrip(this.presenter);
                return;
        }
    }
}
