/*
 * Adapts one stored Kotlin function to RxJava's Consumer and Function interfaces, picking by an
 * integer kind which static handler receives each emitted value together with that function. The
 * same object can be passed to subscribe as a Consumer or to map as a Function. accept branches on
 * kind while apply ignores it, so one instance serves both roles with different targets.
 */
package com.miroro.sparkdriver.tracking;

import com.miroro.sparkdriver.ui.BaseFragment;
import com.miroro.sparkdriver.ui.view.ChainingTripPickReadyStatusView;
import com.miroro.sparkdriver.util.ImageStoringMediator;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusInteractor;
import com.miroro.swift.sortation.home.SortationHomeTripsInteractor;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.latesteta.LatestETAInteractor;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressInteractor;
import com.miroro.swift.sortation.trips.tripReport.TripReportInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer<Object>, Function<Object, Object> {
    /**
     * Passed unchanged as the second argument to whichever static handler is chosen; it is never
     * invoked inside this class.
     */
    public final Function1 function;
    /**
     * Selects the branch in accept and cannot change after construction because the field is
     * final.
     */
    public final int kind;

    public ActionConsumer(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    public final void accept(Object obj) {
        // Values 0, 1, 2 and 4 through 12 have their own branches; anything else, such as 3, 13 or
        // a negative number, falls to the default and reaches TripReportInteractor.
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                TrackingLocationReceiver.onDriverTrackingEligible(obj, function1);
                return;
            case 1:
                BaseFragment.onShowProgressDialog(obj, function1);
                return;
            case 2:
                ChainingTripPickReadyStatusView.onPickReadyTrip(obj, function1);
                return;
            case 4:
                TaskStatusInteractor.onTripStatusAck(obj, function1);
                return;
            case 5:
                SortationHomeTripsInteractor.onPickupTripStarted(obj, function1);
                return;
            case 6:
                SortationHomeTripsPresenter.onPickupTripStartError(obj, function1);
                return;
            case 7:
                SortCenterArrivalPresenter.onSortCenterArrivalConfirmed(obj, function1);
                return;
            case 8:
                LatestETAInteractor.onETAUpdated(obj, function1);
                return;
            case 9:
                ReviewStopPresenter.onReviewedTripLoaded(obj, function1);
                return;
            case 10:
                ManifestReviewPresenter.onManifestTripLoaded(obj, function1);
                return;
            case 11:
                ScanLoadPresenter.onScanLoadError(obj, function1);
                return;
            case 12:
                TripProgressInteractor.onMarkedEnRouteToPickup(obj, function1);
                return;
            default:
                TripReportInteractor.onTripReportsPosted(obj, function1);
                return;
        }
    }

    /**
     * Forwards to ImageStoringMediator whatever the kind, so an instance built with kind 5 still
     * maps through mapStoredImageResponse here while its accept goes to
     * SortationHomeTripsInteractor.
     */
    public final Object apply(Object obj) {
        return ImageStoringMediator.mapStoredImageResponse(obj, this.function);
    }
}
