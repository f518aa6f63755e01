/*
 * Wraps a presenter in an RxJava Action whose run calls one of two static NewChainingTripPresenter
 * hide-progress helpers, chosen by caseIndex.
 */
package com.miroro.sparkdriver.chaining.newTrip;

import io.reactivex.functions.Action;

public final class TripActionRouter implements Action {
    public final int caseIndex;
    public final NewChainingTripPresenter presenter;

    public TripActionRouter(NewChainingTripPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Index 0 selects the activity-progress helper; all other values take the default.
        switch (this.caseIndex) {
            case 0:
                NewChainingTripPresenter.hideProgressForActivityProgress(this.presenter);
                return;
            default:
                NewChainingTripPresenter.hideProgressForChainTaskCanceled(this.presenter);
                return;
        }
    }
}
