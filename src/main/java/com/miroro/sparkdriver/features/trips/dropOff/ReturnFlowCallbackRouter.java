/*
 * Routes RxJava consumer and mapping callbacks from trip, return, vehicle and zone-change screens
 * to static helpers, choosing each helper by a case number fixed at construction. accept passes
 * each emitted item and the stored Kotlin Function1 to a forwarding helper and returns nothing.
 * apply passes the same pair to a mapping helper and returns its result as the new stream value.
 * Each number is listed in at most one of the two methods, so an instance's number and the Rx role
 * it is registered in must agree. Otherwise that method's default branch runs.
 */
package com.miroro.sparkdriver.features.trips.dropOff;

import com.miroro.sparkdriver.features.trips.endTrip.EndTripPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationInteractor;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleInteractor;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.zonechange.ZoneChangeInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes an Rx consumer or mapping call, chosen by {@code caseId}, to the matching presenter or interactor helper.
 */
public final class ReturnFlowCallbackRouter implements Consumer, Function {

    /**
     * Fixed per instance and never reassigned, so routing to a different helper needs a new
     * instance.
     */
    public final int caseId;
    /**
     * Handed unchanged to whichever helper runs; this class never invokes it.
     */
    public final Function1 function;

    /**
     * Uses the same (caseId, function) argument order as the other callback routers in this
     * package.
     */
    public ReturnFlowCallbackRouter(int i, Function1 function) {
        this.caseId = i;
        this.function = function;
    }

    /**
     * Rx calls this per emitted item, and since it returns void, any effect comes from the
     * selected helper.
     */
    @Override
    public void accept(Object obj) {
        Function1 function1 = this.function;
        // Ids 1, 9, 10, 13, 17 and 26 belong to apply and are not listed here, so when used as a
        // consumer they reach VehicleInformationInteractor.forwardToCallback.
        switch (this.caseId) {
            case 0:
                // This targets the same presenter as PresenterCallbackRouter's cases 0 to 2 but
                // calls forwardUpdateToCallback, so an id means a different target in each router
                // class.
                DeliveryChecklistPresenter.forwardUpdateToCallback(obj, function1);
                return;
            case 2:
                EndTripPresenter.forwardToCallback(obj, function1);
                return;
            case 3:
                FeedbackPresenter.forwardEventToCallback(obj, function1);
                return;
            case 4:
                NewTripPresenter.forwardValueToCallback(obj, function1);
                return;
            case 5:
                NewTripPresenter.forwardUpdateToCallback(obj, function1);
                return;
            case 6:
                TripFlowRouter.forwardEventToCallback(obj, function1);
                return;
            case 7:
                OrdersToPickupPresenter.forwardEventToCallback(obj, function1);
                return;
            case 8:
                OrdersToPickupPresenter.forwardValueToCallback(obj, function1);
                return;
            case 11:
                ReturnOrderItemsPresenter.forwardToCallback(obj, function1);
                return;
            case 12:
                SelectReasonPresenter.forwardToCallback(obj, function1);
                return;
            case 14:
                ReturnItemsPresenter.forwardToCallback(obj, function1);
                return;
            case 15:
                PickupItemChecklistPresenter.forwardToCallback(obj, function1);
                return;
            case 16:
                ReturnItemsCheckListPresenter.forwardEventToCallback(obj, function1);
                return;
            case 18:
                ScanDropOffItemsPresenter.forwardEventToCallback(obj, function1);
                return;
            case 19:
                // Ids 19 and 20 both target ScanPickupDeleteTotePresenter, each through a
                // different helper.
                ScanPickupDeleteTotePresenter.forwardToCallback(obj, function1);
                return;
            case 20:
                ScanPickupDeleteTotePresenter.forwardEventToCallback(obj, function1);
                return;
            case 21:
                ScanPickupItemsPresenter.forwardEventToCallback(obj, function1);
                return;
            case 22:
                ScanPickupItemsPresenter.forwardValueToCallback(obj, function1);
                return;
            case 23:
                ShuffleOrderPresenter.forwardToCallback(obj, function1);
                return;
            case 24:
                TripDetailsHomeInteractor.forwardEventToCallback(obj, function1);
                return;
            case 25:
                TripDetailsPresenter.forwardEventToCallback(obj, function1);
                return;
            case 27:
                DriverVehicleListPresenter.forwardEventToCallback(obj, function1);
                return;
            // The default catches 28 and above, negatives, and the ids apply lists.
            default:
                VehicleInformationInteractor.forwardToCallback(obj, function1);
                return;
        }
    }

    /**
     * The selected helper's return value becomes the mapped element emitted downstream.
     */
    @Override
    public Object apply(Object obj) {
        Function1 function1 = this.function;
        // Example: caseId 13 calls RescheduleInteractor.mapWithCallback, while caseId 12, a
        // consumer id, would fall through to ZoneChangeInteractor.applyCallback.
        switch (this.caseId) {
            case 1:
                return DeliveryChecklistPresenter.applyCallback(obj, function1);
            case 9:
                // DigitalDeliveryTaskValidationInteractor and RescheduleInteractor are reached
                // through mapWithCallback here, not through the applyCallback that
                // PresenterCallbackRouter uses for them.
                return DigitalDeliveryTaskValidationInteractor.mapWithCallback(obj, function1);
            case 10:
                return OrderReassignedPresenter.applyCallback(obj, function1);
            case 13:
                return RescheduleInteractor.mapWithCallback(obj, function1);
            case 17:
                return ScanDropOffItemsInteractor.applyCallback(obj, function1);
            case 26:
                return TripToReturnPresenter.applyCallback(obj, function1);
            // ZoneChangeInteractor is the default target, so a mismatched id yields that helper's
            // value rather than an error.
            default:
                return ZoneChangeInteractor.applyCallback(obj, function1);
        }
    }
}
