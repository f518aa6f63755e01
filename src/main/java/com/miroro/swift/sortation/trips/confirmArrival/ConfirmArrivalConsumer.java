package com.miroro.swift.sortation.trips.confirmArrival;

import com.miroro.swift.sortation.trips.doorScan.DockDoorScanPresenter;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverInteractor;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadInteractor;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Shared consumer that forwards the emitted value and callback to the handler chosen by branch. */
public final class ConfirmArrivalConsumer implements Consumer {
    public final Function1 callback;
    /**
     * Fixed at construction. Only 0 to 6 pick a named handler. Every other value, negative ones
     * included, reaches the default branch.
     */
    public final int branch;

    public ConfirmArrivalConsumer(int branch, Function1 callback) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Exactly one handler runs for each emitted value, and it always gets the same callback,
        // whichever branch is chosen.
        switch(branch) {
            case 0:
                SortCenterArrivalInteractor.applyPickupCallback(obj, callback);
                break;
            case 1:
                DockDoorScanPresenter.invokeTripDataCallback(obj, callback);
                break;
            case 2:
                ReviewStopPresenter.forwardLoadTripSuccess(obj, callback);
                break;
            case 3:
                ScanDeliverInteractor.invokeOrderLineCallback(obj, callback);
                break;
            case 4:
                ScanDeliverPresenter.invokeLoadTripCallback(obj, callback);
                break;
            case 5:
                ScanLoadInteractor.invokeDepartTrip(obj, callback);
                break;
            case 6:
                ScanLoadPresenter.acceptLoadTripResult(obj, callback);
                break;
            // Any out-of-range branch still calls the at-destination error handler rather than
            // failing, so new branches need their own case.
            default:
                TripProgressPresenter.invokeAtDestinationErrorCallback(obj, callback);
                break;
        }
    }
}
