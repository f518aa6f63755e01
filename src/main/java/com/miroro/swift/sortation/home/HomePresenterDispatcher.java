/*
 * Wraps a Kotlin one-argument function and an int code, so that one class can serve as either an
 * RxJava Consumer or an RxJava Function. accept routes each emitted item, with the stored
 * function, to one of seven static presenter handlers chosen by classId. apply ignores classId,
 * always goes to the ScanDeliverInteractor callback and returns its result. The code is fixed at
 * construction, so each instance always reaches the same handler.
 */
package com.miroro.swift.sortation.home;

import com.miroro.swift.sortation.trips.ContactCustomerPresenter;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizePresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverInteractor;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class HomePresenterDispatcher implements Consumer, Function {
    /**
     * The switch matches 0, 1, 2, 3, 5 and 6. Any other value, 4 included, reaches
     * TripProgressPresenter.acceptTripProgressResult.
     */
    public final int classId;
    public final Function1 handleResumeEvent;

    public HomePresenterDispatcher(int classId, Function1 handleResumeEvent) {
        this.classId = classId;
        this.handleResumeEvent = handleResumeEvent;
    }

    // classId selects which presenter receives the emitted item.
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object t) {
        switch (this.classId) {
            case 0:
                SortationHomePresenter.acceptTermsCheckSuccess(t, this.handleResumeEvent);
                return;
            case 1:
                SortationHomeTripsPresenter.acceptTripsResult(t, this.handleResumeEvent);
                return;
            case 2:
                ContactCustomerPresenter.acceptContactResult(t, this.handleResumeEvent);
                return;
            case 3:
                SortCenterAuthorizePresenter.acceptAuthorizeResult(t, this.handleResumeEvent);
                return;
            case 5:
                ScanDeliverPresenter.acceptDeliverResult(t, this.handleResumeEvent);
                return;
            case 6:
                SortCenterPresenter.acceptSortCenterResult(t, this.handleResumeEvent);
                return;
            // Catches every unmatched code, so an unexpected classId is handled by
            // TripProgressPresenter instead of throwing.
            default:
                TripProgressPresenter.acceptTripProgressResult(t, this.handleResumeEvent);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object t) {
        // The value returned here is whatever the interactor callback produces, which becomes the
        // mapped item downstream.
        return ScanDeliverInteractor.invokeAnalyticsResultCallback(t, this.handleResumeEvent);
    }
}
