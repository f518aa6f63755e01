/*
 * Routes RxJava callbacks to static adapter methods in trip, vehicle, zone, security and tracking
 * classes, with one dispatcher object per call site. An int type code fixed at construction picks
 * the adapter, and the stored Function1 is handed to it unchanged together with the incoming
 * value, so the dispatcher never calls the function itself. accept and apply read separate code
 * sets: accept lists twenty codes between 0 and 28, apply lists eight, and no code appears in
 * both.
 */
package com.miroro.sparkdriver.features.trips.newTrip;

import com.miroro.sparkdriver.features.trips.orderToPickup.OrderToPickupInteractor;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePictureInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonInteractor;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanDeleteToteInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderInteractor;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter;
import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter;
import com.miroro.sparkdriver.security.analytics.AppSecurityAnalytics;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver;
import com.miroro.sparkdriver.ui.offerlocation.CheckOfferLocationPresenter;
import com.miroro.sparkdriver.util.CrashReportWrapper;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Forwards each value to the lambda adapter selected by type.
public final class TripActionDispatcher implements Consumer, Function {
    /**
     * Final and public, so one instance always reaches the same two targets, one for accept and
     * one for apply.
     */
    public final int type;
    /**
     * Passed as the second argument to whichever adapter is chosen; it is not null-checked here.
     */
    public final Function1 function;

    public TripActionDispatcher(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public void accept(Object o) {
        // Any code without its own case, including the apply codes 1, 5, 6, 12, 14, 15, 18 and 19
        // as well as 27, falls to CrashReportWrapper below.
        switch (type) {
            case 0:
                NewTripPresenter.acceptLambda(o, function);
                return;
            // Codes 2 and 3 both go to OrdersToPickupPresenter, but to two different adapters of
            // it.
            case 2:
                OrdersToPickupPresenter.acceptLambda(o, function);
                return;
            case 3:
                OrdersToPickupPresenter.acceptOrdersLambda(o, function);
                return;
            case 4:
                DigitalDeliveryTaskValidationPresenter.acceptLambda(o, function);
                return;
            case 7:
                ReturnItemsPresenter.acceptLambda(o, function);
                return;
            case 8:
                PickupItemChecklistPresenter.acceptLambda(o, function);
                return;
            case 9:
                ScanDropOffItemsPresenter.acceptLambda(o, function);
                return;
            case 10:
                ScanDeleteToteInteractor.acceptLambda(o, function);
                return;
            case 11:
                ScanPickupDeleteTotePresenter.acceptLambda(o, function);
                return;
            case 13:
                ScanPickupItemsPresenter.acceptLambda(o, function);
                return;
            case 16:
                TripDetailsHomeInteractor.acceptLambda(o, function);
                return;
            case 17:
                TripDetailsAvailableInteractor.acceptLambda(o, function);
                return;
            case 20:
                TripDetailsCompletedPresenter.acceptLambda(o, function);
                return;
            case 21:
                TripDetailsPresenter.acceptLambda(o, function);
                return;
            case 22:
                DriverVehicleListPresenter.acceptLambda(o, function);
                return;
            case 23:
                VehicleInformationInteractor.acceptLambda(o, function);
                return;
            case 24:
                AddVehiclePresenter.acceptLambda(o, function);
                return;
            case 25:
                ZoneChangePresenter.acceptLambda(o, function);
                return;
            case 26:
                AppSecurityAnalytics.acceptLambda(o, function);
                return;
            case 28:
                CheckOfferLocationPresenter.acceptLambda(o, function);
                return;
            // For example, a dispatcher built with type 1 reaches this line when used as a
            // Consumer, because 1 is listed only in apply.
            default:
                CrashReportWrapper.acceptLambda(o, function);
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        // Returns whatever the chosen adapter returns as this Function's result.
        switch (type) {
            case 1:
                return OrderToPickupInteractor.applyLambda(o, function);
            case 5:
                return ChooseTakePictureInteractor.applyLambda(o, function);
            case 6:
                return SelectReasonInteractor.applyLambda(o, function);
            case 12:
                return ScanPickupItemsInteractor.applyLambda(o, function);
            case 14:
                return ShuffleOrderInteractor.applyLambda(o, function);
            case 15:
                return StartDeliveryInteractor.applyLambda(o, function);
            // Codes 18 and 19 select two different adapters on TripDetailsAvailablePresenter.
            case 18:
                return TripDetailsAvailablePresenter.applyDetailsLambda(o, function);
            case 19:
                return TripDetailsAvailablePresenter.applyOfferLambda(o, function);
            // Every code outside the eight cases, such as 0 or 27, maps through
            // TrackingLocationReceiver.
            default:
                return TrackingLocationReceiver.applyLambda(o, function);
        }
    }
}
