/*
 * Wraps a SortationHomeTripsPresenter in an RxJava Action. On run, it calls hideFetchTripProgress
 * when classId is 0 and hideStartTripProgress for any other value.
 */
package com.miroro.swift.sortation.home;

import io.reactivex.functions.Action;

public final class TripsPresenterRunnable implements Action {
    /**
     * No value is rejected: anything except 0, negative numbers included, takes the
     * hideStartTripProgress branch.
     */
    public final int classId;
    public final SortationHomeTripsPresenter presenter;

    public TripsPresenterRunnable(SortationHomeTripsPresenter presenter, int classId) {
        this.classId = classId;
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.classId) {
            case 0:
                SortationHomeTripsPresenter.hideFetchTripProgress(this.presenter);
                return;
            default:
                SortationHomeTripsPresenter.hideStartTripProgress(this.presenter);
                return;
        }
    }
}
