/*
 * Routes values from RxJava streams to one of fifteen static handler methods in stop-status,
 * sortation trip, scan and trip-report code, chosen by an integer fixed at construction. Each
 * handler gets the value along with the stored Kotlin callback. Used as a Function, the same
 * instance ignores the dispatch type and always returns the result of
 * ImageStoringMediator.compressInvokeAlt.
 */
package com.miroro.sparkdriver.util;

import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusUpdateInteractor;
import com.miroro.swift.sortation.data.trip.remote.SortationRemoteTripData;
import com.miroro.swift.sortation.home.SortationHomeTripsInteractor;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.latesteta.LatestETAInteractor;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadInteractor;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressInteractor;
import com.miroro.swift.sortation.trips.tripReport.TripReportPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
    Shared `Consumer` and `Function` implementation that forwards each value, together with the
    given callback, to the handler selected by the dispatch type.
*/
public final class ConsumerDispatcher implements Consumer, Function {
    /**
     * Selects the handler in accept. Values 1 through 14 each have their own case, and any other
     * value, including 0 or a negative number, goes to the default branch. apply does not read it.
     */
    public final int dispatchType;
    /**
     * Passed unchanged to whichever handler runs; the dispatcher itself never invokes it.
     */
    public final Function1 callback;
    public ConsumerDispatcher(int disptachType, Function1 callback) {
        this.dispatchType=disptachType;
        this.callback=callback;
    }

    /** `Consumer` related invocation */
    @Override
    public void accept(Object o) {
        // Each case calls one handler and then breaks, so nothing falls through to a later case.
        // For example, type 10 sends every value to
        // ScanDeliverPresenter.invokeLoadTripProgressCallback, while type 9 goes to the other
        // ScanDeliverPresenter handler.
        switch (dispatchType){
            case 1:
                StopStatusUpdateInteractor.invokeFunction(o,callback);
                break;
            case 2:
                SortationRemoteTripData.invokeOrderLineAck(o,callback);
                break;
            case 3:
                SortationHomeTripsInteractor.acceptStartTripForPickupSuccess(o,callback);
                break;
            case 4:
                SortationHomeTripsPresenter.acceptStartTripChanged(o,callback);
                break;
            case 5:
                SortationTaskStatusUseCase.acceptTaskStatusUpdate(o,callback);
                break;
            case 6:
                SortCenterArrivalPresenter.dispatchLoadTripError(o,callback);
                break;
            case 7:
                LatestETAInteractor.acceptSubscription(o,callback);
                break;
            case 8:
                ReviewStopPresenter.forwardAtDestinationError(o,callback);
                break;
            case 9:
                ScanDeliverPresenter.invokeMasterBarcodeScanFailedCallback(o,callback);
                break;
            case 10:
                ScanDeliverPresenter.invokeLoadTripProgressCallback(o,callback);
                break;
            case 11:
                ManifestReviewPresenter.invokeTripStatusCallback(o,callback);
                break;
            case 12:
                ScanLoadInteractor.invokeScanMoreLoads(o,callback);
                break;
            case 13:
                ScanLoadPresenter.acceptLoadTripCompletion(o,callback);
                break;
            case 14:
                TripProgressInteractor.runEnRouteToPickupAction(o,callback);
                break;
            default:
                // Reached for every type outside 1 to 14, so an unassigned number runs the
                // trip-report resume handler instead of raising an error here.
                TripReportPresenter.invokeResumeSuccessCallback(o,callback);
                break;
        }
    }
    /** `Function` related invocation */
    @Override
    public Object apply(Object o){
        // Only the callback is used, so instances built with different types behave the same here.
        return ImageStoringMediator.compressInvokeAlt(o,callback);
    }
}
