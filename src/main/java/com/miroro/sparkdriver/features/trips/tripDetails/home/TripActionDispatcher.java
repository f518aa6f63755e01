/*
 * Adapts one Function1 to the RxJava Consumer and Function interfaces, so a single class can stand
 * in for many different callbacks. An integer fixed at construction picks which static helper in
 * another class receives both the incoming value and the stored Function1. accept handles
 * selectors 0, 1, 2, 6, 8, 11 and 12, and apply handles 3, 4, 5, 7 and 9, each with a default
 * branch for every other value. Both fields are final, so an instance's routing never changes
 * after it is created.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.home;

import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.tracking.TrackingInteractor;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.TestWithSchedulers;
import com.miroro.sparkdriver.workManager.appRating.AppRatingUserInteractionInteractor;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;
import com.miroro.swift.sortation.home.SortationHomeInteractor;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Routes the value and the wrapped function to the static handler chosen by the selector.
public final class TripActionDispatcher implements Consumer, Function {
    /**
     * Read on every accept or apply call with no range check, so an unknown value lands in the
     * default branch of whichever method runs.
     */
    public final int selector;
    public final Function1 function;

    public TripActionDispatcher(int i, Function1 function1) {
        this.selector = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Each case returns right after its call, so exactly one helper runs per value. A selector
        // that apply handles, such as 3, still reaches ScanLoadPresenter.acceptCheckoutProgress
        // through the default branch here.
        switch (this.selector) {
            case 0:
                TripDetailsPresenter.invokeItemsLabelClickListener(obj, this.function);
                return;
            case 1:
                TripDetailsPresenter.invokeRunRegularTripEtaCheckError(obj, this.function);
                return;
            case 2:
                TripToReturnPresenter.acceptSetupChangedErrorLog(obj, this.function);
                return;
            case 6:
                CheckTripLocationPresenter.acceptLocationOne(obj, this.function);
                return;
            case 8:
                AppRatingUserInteractionInteractor.invokeCallback(obj, this.function);
                return;
            case 11:
                SortCenterArrivalPresenter.dispatchConfirmArrivalError(obj, this.function);
                return;
            case 12:
                RemoveContainerPresenter.invokeLoadTrip6(obj, this.function);
                return;
            default:
                ScanLoadPresenter.acceptCheckoutProgress(obj, this.function);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Whatever the chosen helper returns is passed straight back as the mapped value. For
        // example, selector 9 returns the result of
        // SortationTripRepository.applyArrivedAtSortCenter, and 8 or 10 falls to
        // SortationHomeInteractor.applyMapperFunction.
        switch (this.selector) {
            case 3:
                return VehicleInformationInteractor.applyDeleteVehicleMapper(obj, this.function);
            case 4:
                return VehicleInformationInteractor.applyAddNewVehicleMapperSingle(obj, this.function);
            case 5:
                return TrackingInteractor.applyBooleanFunction(obj, this.function);
            case 7:
                return TestWithSchedulers.invokeSchedulerFunction(obj, this.function);
            case 9:
                return SortationTripRepository.applyArrivedAtSortCenter(obj, this.function);
            default:
                return SortationHomeInteractor.applyMapperFunction(obj, this.function);
        }
    }
}
