/*
 * Adapts one Function1 to RxJava's Consumer and Function interfaces, so a single class can serve
 * as many different callbacks. accept uses an integer chosen at construction to pick one of
 * seventeen static helpers and passes each the incoming value and the stored Function1. apply
 * ignores that integer and always forwards to DeliveryStatusInteractor.applyFunction. Both fields
 * are final, so the routing is fixed once an instance is built.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.home;

import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter;
import com.miroro.sparkdriver.ui.offerlocation.CheckOfferLocationPresenter;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityUpdateInteractor;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusInteractor;
import com.miroro.sparkdriver.workManager.feedback.FeedbackInteractor;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker;
import com.miroro.swift.sortation.home.SortationHomeTripsInteractor;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverInteractor;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Routes the value and the wrapped function to the static handler chosen by the selector.
public final class TripEventDispatcher implements Consumer, Function {
    /**
     * Only accept reads this value. Because there is no case 6, a selector of 6, or any value
     * above 16 or below 0, runs TripProgressPresenter.invokeEnRouteResultCallback.
     */
    public final int selector;
    public final Function1 function;

    public TripEventDispatcher(int i, Function1 function1) {
        this.selector = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Each branch returns straight after its call, so exactly one helper runs per value and
        // accept does nothing beyond that call.
        switch (this.selector) {
            case 0:
                TripDetailsPresenter.invokeCanceledTripMatchSuccess(obj, this.function);
                return;
            case 1:
                TripDetailsPresenter.invokeStartChainingTripLocation(obj, this.function);
                return;
            case 2:
                VehicleInformationInteractor.applyGetVehicleCategoriesRequestConsumer(obj, this.function);
                return;
            case 3:
                ZoneChangePresenter.invokeMigrateCallback9(obj, this.function);
                return;
            case 4:
                CheckOfferLocationPresenter.invokeWithSignal(obj, this.function);
                return;
            case 5:
                ActivityUpdateInteractor.applyFunction(obj, this.function);
                return;
            case 7:
                FeedbackInteractor.applyConsumerFunction(obj, this.function);
                return;
            case 8:
                TripStatusWorker.invokeCallback(obj, this.function);
                return;
            case 9:
                SortationHomeTripsInteractor.acceptFetchTripsDataError(obj, this.function);
                return;
            case 10:
                SortationHomeTripsPresenter.acceptFetchTripFailure(obj, this.function);
                return;
            case 11:
                SortationTaskStatusUseCase.acceptAllTaskRequestStatus(obj, this.function);
                return;
            case 12:
                ScanDeliverInteractor.invokeCompleteTripTaskCallback(obj, this.function);
                return;
            case 13:
                ScanDeliverPresenter.invokeCompleteAndReloadTripCallback(obj, this.function);
                return;
            case 14:
                ManifestReviewPresenter.invokeLoadTripCallbackC(obj, this.function);
                return;
            case 15:
                ScanLoadPresenter.acceptOrderLineScannedResult(obj, this.function);
                return;
            case 16:
                SortCenterPresenter.invokeTripStatusHandler(obj, this.function);
                return;
            default:
                TripProgressPresenter.invokeEnRouteResultCallback(obj, this.function);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The selector plays no part here, so every instance maps values the same way whatever its
        // selector. It returns whatever DeliveryStatusInteractor.applyFunction gives back.
        return DeliveryStatusInteractor.applyFunction(obj, this.function);
    }
}
