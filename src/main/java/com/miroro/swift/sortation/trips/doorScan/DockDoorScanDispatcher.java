/*
 * Adapts one Function1 callback to both RxJava's Consumer and Function interfaces by handing it to
 * static helpers on several presenters and interactors. accept picks the helper from branch. apply
 * ignores branch and always routes through ScanLoadInteractor.invokeForTrip, returning that
 * helper's result. Both fields are set once in the constructor, so one instance always follows the
 * same accept path.
 */
package com.miroro.swift.sortation.trips.doorScan;

import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadInteractor;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Shared consumer/function; accept dispatches on branch, apply always maps through ScanLoadInteractor. */
public final class DockDoorScanDispatcher implements Consumer, Function {

    public final Function1 callback;
    /**
     * Values 0 to 4 each select a named helper; any other value, negative ones included, falls to
     * the default.
     */
    public final int branch;

    public DockDoorScanDispatcher(int branch, Function1 callback) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        switch (branch) {
            case 0:
                DockDoorScanPresenter.invokeScanErrorCallback(obj, callback);
                break;
            case 1:
                ReviewStopPresenter.forwardLoadTripRetry(obj, callback);
                break;
            case 2:
                ScanDeliverPresenter.invokeCompleteStopCallback(obj, callback);
                break;
            case 3:
                ScanDeliverPresenter.invokeLoadTripSuccessCallback(obj, callback);
                break;
            case 4:
                ManifestReviewPresenter.invokeDepartTripCallbackB(obj, callback);
                break;
            // Branch 5 and every out-of-range value end up here.
            default:
                TripProgressInteractor.runArrivedCallback(obj, callback);
                break;
        }
    }

    /**
     * branch plays no part here, so instances built with different branches map values
     * identically.
     */
    @Override
    public Object apply(Object obj) {
        return ScanLoadInteractor.invokeForTrip(obj, callback);
    }
}
