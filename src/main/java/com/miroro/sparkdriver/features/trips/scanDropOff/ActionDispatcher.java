/*
 * Routes RxJava items to static helpers spread over trip, vehicle, tracking, worker and sortation
 * classes, so one class serves many subscriptions. Each instance pairs an integer selector with a
 * Kotlin Function1. apply and accept read both fields and pass the incoming item and that function
 * to the helper that matches the selector. Both fields are final, so an instance forwards to the
 * same helper for its whole life.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff;

import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationInteractor;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.zonechange.ZoneChangeInteractor;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.ui.view.cardComponents.OfferCountDownView;
import com.miroro.sparkdriver.workManager.WorkerUtils;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateInteractor;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker;
import com.miroro.swift.sortation.data.trip.remote.SortationRemoteTripData;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerInteractor;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;
import com.miroro.swift.sortation.trips.tripReport.TripReportPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared consumer/function whose target helper is chosen by id.
public final class ActionDispatcher implements Consumer, Function {

    /**
     * Picks the helper. apply has branches for 7 and 9; accept has branches for 0 to 6, 8, 10 to
     * 12 and 14 to 25. Every other value falls to the default branch of each method.
     */
    public final int id;

    /**
     * Callback handed unchanged to whichever helper the selector picks; this class never invokes
     * it itself.
     */
    public final Function1 function;

    /**
     * Neither argument is checked, so a null function reaches the chosen helper as null.
     */
    public ActionDispatcher(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    /**
     * The result is whatever the chosen helper returns; the helper, not this class, decides how
     * the function shapes it.
     */
    @Override
    public Object apply(Object obj) {
        int id = this.id;
        Function1 function = this.function;
        // Only 7 and 9 have their own branch. Any other selector, for example 0 or 25, goes to
        // VehicleInformationInteractor, so calling apply on an instance built for accept still
        // returns a value.
        switch (id) {
            case 7:
                return TripDetailsHomeInteractor.applyWithCallback(obj, function);
            case 9:
                return TripDetailsAvailablePresenter.applyWithCallback(obj, function);
            default:
                return VehicleInformationInteractor.applyWithCallback(obj, function);
        }
    }

    @Override
    public void accept(Object obj) {
        int id = this.id;
        Function1 function = this.function;
        // Each branch returns right after its helper, so exactly one helper runs per item. A
        // selector with no case here, such as 7, 9 or 13, reaches TripReportPresenter.
        switch (id) {
            case 0:
                ScanDropOffItemsInteractor.acceptWithCallback(obj, function);
                return;
            // Selectors 1, 2 and 3 all target ScanPickupItemsPresenter but call three different
            // helpers, so swapping these numbers changes which callback path runs.
            case 1:
                ScanPickupItemsPresenter.acceptWithCallback(obj, function);
                return;
            case 2:
                ScanPickupItemsPresenter.forwardToCallback(obj, function);
                return;
            case 3:
                ScanPickupItemsPresenter.passToCallback(obj, function);
                return;
            case 4:
                ShuffleOrderPresenter.acceptWithCallback(obj, function);
                return;
            case 5:
                ConfirmLocationInteractor.acceptWithCallback(obj, function);
                return;
            case 6:
                TripAmendBottomSheetPresenter.acceptWithCallback(obj, function);
                return;
            case 8:
                TripDetailsAvailablePresenter.acceptWithCallback(obj, function);
                return;
            case 10:
                TripDetailsPresenter.acceptWithCallback(obj, function);
                return;
            case 11:
                TripToReturnPresenter.acceptWithCallback(obj, function);
                return;
            case 12:
                DriverVehicleListPresenter.acceptWithCallback(obj, function);
                return;
            case 14:
                ZoneChangeInteractor.acceptWithCallback(obj, function);
                return;
            case 15:
                TrackingLocationReceiver.acceptWithCallback(obj, function);
                return;
            case 16:
                CheckTripLocationPresenter.acceptWithCallback(obj, function);
                return;
            case 17:
                OfferCountDownView.acceptWithCallback(obj, function);
                return;
            case 18:
                WorkerUtils.acceptWithCallback(obj, function);
                return;
            case 19:
                PODUpdateInteractor.acceptWithCallback(obj, function);
                return;
            case 20:
                DeliveryStatusWorker.acceptWithCallback(obj, function);
                return;
            case 21:
                SortationRemoteTripData.acceptWithCallback(obj, function);
                return;
            case 22:
                SortCenterArrivalPresenter.acceptWithCallback(obj, function);
                return;
            case 23:
                RemoveContainerInteractor.acceptWithCallback(obj, function);
                return;
            case 24:
                ScanDeliverPresenter.acceptWithCallback(obj, function);
                return;
            case 25:
                ScanLoadPresenter.acceptWithCallback(obj, function);
                return;
            default:
                TripReportPresenter.acceptWithCallback(obj, function);
                return;
        }
    }
}
