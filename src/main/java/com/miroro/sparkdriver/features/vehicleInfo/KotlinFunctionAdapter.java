/*
 * Wraps a Kotlin Function1 so it can be passed where RxJava expects a Consumer or a Function. The
 * int fixed at construction picks which static handler receives the incoming value together with
 * the wrapped function. apply and accept read that int through separate switches, so one type
 * number can route to unrelated handlers in each.
 */
package com.miroro.sparkdriver.features.vehicleInfo;

import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver;
import com.miroro.swift.sortation.home.SortationHomeTripsInteractor;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class KotlinFunctionAdapter implements Consumer, Function {
    // Selects which handler accept/apply forward the function to.
    public final int type;
    public final Function1 function;

    public KotlinFunctionAdapter(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public Object apply(Object object) {
        // Type 3 leaves the switch and reaches SortationHomeTripsInteractor; every other value,
        // such as 0 or 5, takes the default branch to SortationTaskStatusUseCase.
        switch (this.type) {
            default: {
                return SortationTaskStatusUseCase.mapTaskRequestedAnalytics(object, this.function);
            }
            case 3:
        }
        return SortationHomeTripsInteractor.acceptLoadHomeTripData(object, this.function);
    }

    @Override
    public void accept(Object object) {
        int n = this.type;
        Function1 callback = this.function;
        // Types 5, 2 and 1 each have a handler, and type 0 falls out of the switch to
        // VehicleInformationInteractor below; any other value, for example 3 or 4, takes the
        // default branch to ScanLoadInteractor.
        switch (n) {
            default: {
                ScanLoadInteractor.invokeProceedToCheckout(object, callback);
                return;
            }
            case 5: {
                ReviewStopPresenter.forwardOpenNavigationChanged(object, callback);
                return;
            }
            case 2: {
                TrackingLocationReceiver.acceptTripLocationResult(object, callback);
                return;
            }
            case 1: {
                ZoneChangePresenter.invokeFetchZonesCallback3(object, callback);
                return;
            }
            case 0: 
        }
        VehicleInformationInteractor.applySetPrimaryVehicleConsumer(object, callback);
    }
}
