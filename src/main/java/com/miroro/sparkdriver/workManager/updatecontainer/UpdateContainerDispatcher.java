/*
 * Routes values from RxJava streams and from Play services task success callbacks to a stored
 * Kotlin function. As a Consumer, accept calls the function directly for type 0 or passes the
 * value through the static invokeCallback of one of ten sortation classes; as an
 * OnSuccessListener, onSuccess calls the function directly regardless of type.
 */
package com.miroro.sparkdriver.workManager.updatecontainer;

import com.google.android.gms.tasks.OnSuccessListener;
import com.miroro.swift.sortation.home.SortationHomeTripsInteractor;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalInteractor;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanPresenter;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopInteractor;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * One class serves as a Consumer for several callers. The type fixed at construction chooses the
 * callback that accept() routes each value to.
 */
public final class UpdateContainerDispatcher implements Consumer, OnSuccessListener {
    /**
     * Fixed at construction: 0 means direct invocation, 1 to 9 each pick one sortation class, and
     * any other value, including negatives, falls through to TripProgressPresenter.
     */
    public final int type;
    /**
     * Passed unchanged to every route, either invoked directly or handed to an invokeCallback
     * helper along with the value.
     */
    public final Function1 function;

    public UpdateContainerDispatcher(int type, Function1 function1) {
        this.type = type;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        int type = this.type;
        Function1 function = this.function;
        // type selects which caller's callback receives the value
        switch (type) {
            // Example: new UpdateContainerDispatcher(0, f).accept(x) calls f(x) with no helper in
            // between.
            case 0:
                function.invoke(obj);
                return;
            case 1:
                SortationHomeTripsInteractor.invokeCallback(obj, function);
                return;
            case 2:
                SortationHomeTripsPresenter.invokeCallback(obj, function);
                return;
            case 3:
                SortationTaskStatusUseCase.invokeCallback(obj, function);
                return;
            case 4:
                SortCenterArrivalInteractor.invokeCallback(obj, function);
                return;
            case 5:
                DockDoorScanPresenter.invokeCallback(obj, function);
                return;
            case 6:
                ReviewStopInteractor.invokeCallback(obj, function);
                return;
            case 7:
                ScanDeliverPresenter.invokeCallback(obj, function);
                return;
            case 8:
                ManifestReviewPresenter.invokeCallback(obj, function);
                return;
            case 9:
                SortCenterPresenter.invokeCallback(obj, function);
                return;
            // Reached for codes of 10 and above as well as negative codes, so an unexpected code
            // goes to TripProgressPresenter instead of failing.
            default:
                TripProgressPresenter.invokeCallback(obj, function);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Task success results bypass the type switch entirely, so even a dispatcher built with
        // type 5 invokes the function directly here.
        this.function.invoke(obj);
    }
}
