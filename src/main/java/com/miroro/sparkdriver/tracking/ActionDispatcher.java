/*
 * Bundles RxJava Function, Consumer and Predicate behaviour around one Kotlin function, routing
 * each emitted value plus that function to a static handler elsewhere in the app. apply and accept
 * both switch on the same kind field but with separate case sets, and test ignores kind entirely.
 * The branch taken therefore depends on which interface the stream uses the instance as.
 */
package com.miroro.sparkdriver.tracking;

import com.miroro.sparkdriver.util.ImageStoringMediator;
import com.miroro.sparkdriver.workManager.OnlineWorker;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker;
import com.miroro.swift.sortation.data.trip.remote.SortationRemoteTripData;
import com.miroro.swift.sortation.home.SortationHomeTripsInteractor;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.latesteta.LatestETAInteractor;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;
import com.miroro.swift.sortation.trips.tripReport.TripReportPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function<Object, Object>, Consumer<Object>, Predicate<Object> {
    /**
     * Handed as-is to every handler and never called inside this class.
     */
    public final Function1 function;
    public final int kind;

    public ActionDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    public final Object apply(Object obj) {
        // Only kinds 0 and 1 are singled out here; every other value, including the 3 to 14 used
        // by accept, returns OnlineWorker.mapOnlineResult.
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return TrackingLocationReceiver.mapDriverLocationWith(obj, function1);
            case 1:
                return ImageStoringMediator.mapImageInstallment(obj, function1);
            default:
                return OnlineWorker.mapOnlineResult(obj, function1);
        }
    }

    public final void accept(Object obj) {
        // Kinds 3, 4, 5, 6 and 8 through 14 have branches; 0, 1, 2, 7 and anything above 14 go to
        // the default. An instance built with kind 0 therefore maps via TrackingLocationReceiver
        // in apply but ends in TripReportPresenter when used as a Consumer.
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 3:
                TaskStatusWorker.onPickupTaskStatusAck(obj, function1);
                return;
            case 4:
                SortationRemoteTripData.onAckTripStatusError(obj, function1);
                return;
            case 5:
                SortationHomeTripsInteractor.onRedTripStarted(obj, function1);
                return;
            case 6:
                SortationHomeTripsPresenter.onRedTripStartError(obj, function1);
                return;
            case 8:
                SortCenterArrivalPresenter.onArrivalConfirmed(obj, function1);
                return;
            case 9:
                LatestETAInteractor.onLatestETAResult(obj, function1);
                return;
            case 10:
                ReviewStopPresenter.onAutomatedTestDelay(obj, function1);
                return;
            case 11:
                ScanDeliverPresenter.onNotDeliveredInfoError(obj, function1);
                return;
            case 12:
                ScanDeliverPresenter.onUpdatedTripLoaded(obj, function1);
                return;
            case 13:
                ManifestReviewPresenter.onManifestReviewError(obj, function1);
                return;
            case 14:
                TripProgressPresenter.onLatestETAUpdatedInTrip(obj, function1);
                return;
            default:
                TripReportPresenter.onManifestIfTripEndedError(obj, function1);
                return;
        }
    }

    /**
     * Returns the handler's boolean unchanged, so a stream filter keeps exactly the values
     * SortationTaskStatusUseCase accepts for this function.
     */
    public final boolean test(Object obj) {
        return SortationTaskStatusUseCase.isPickupTaskStatus(obj, this.function);
    }
}
