/*
 * Lets one class serve as either an RxJava Consumer or an RxJava Function for many trip screens.
 * The constructor fixes a case number and a Kotlin Function1, and each Rx callback hands the
 * incoming item plus that Function1 to the static helper the number selects. accept covers the
 * consumer cases and returns nothing, while apply covers the mapping cases and returns whatever
 * its helper returns. The case numbers are split between the two methods, so an instance reaches
 * its intended helper only when Rx invokes the method that lists its number. Any other number
 * lands in that method's default helper.
 */
package com.miroro.sparkdriver.features.trips.dropOff;

import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrderToPickupInteractor;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonInteractor;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleInteractor;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnInteractor;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes an Rx consumer or mapping call, chosen by {@code caseId}, to the matching presenter or interactor helper.
 */
public final class PresenterCallbackRouter implements Consumer, Function {

    /**
     * Selects the helper; because it is final, one instance routes to the same target for its
     * whole life.
     */
    public final int caseId;
    /**
     * Passed unchanged as the second argument to each helper; this class never calls it itself.
     */
    public final Function1 function;

    /**
     * Argument order is (caseId, function), the reverse of DeliveryChecklistActionRouter's
     * (presenter, caseId).
     */
    public PresenterCallbackRouter(int i, Function1 function) {
        this.caseId = i;
        this.function = function;
    }

    /**
     * Rx calls this once per emitted item, and it returns void, so only the chosen helper's side
     * effects matter to the stream.
     */
    @Override
    public void accept(Object obj) {
        Function1 function1 = this.function;
        // For example, caseId 14 reaches ReschedulePresenter.forwardToCallback, while 10, which
        // only apply lists, would land in the DriverVehicleListPresenter default here.
        switch (this.caseId) {
            case 0:
                // Cases 0 to 2 all target DeliveryChecklistPresenter but call three different
                // helpers, so neighbouring ids are not interchangeable.
                DeliveryChecklistPresenter.forwardToCallback(obj, function1);
                return;
            case 1:
                DeliveryChecklistPresenter.forwardEventToCallback(obj, function1);
                return;
            case 2:
                DeliveryChecklistPresenter.forwardValueToCallback(obj, function1);
                return;
            case 3:
                FeedbackPresenter.forwardToCallback(obj, function1);
                return;
            case 4:
                ItemScanInteractor.forwardToCallback(obj, function1);
                return;
            case 5:
                NewTripPresenter.forwardToCallback(obj, function1);
                return;
            case 6:
                NewTripPresenter.forwardEventToCallback(obj, function1);
                return;
            case 7:
                TripFlowRouter.forwardToCallback(obj, function1);
                return;
            case 8:
                OrderToPickupInteractor.forwardToCallback(obj, function1);
                return;
            case 9:
                OrdersToPickupPresenter.forwardToCallback(obj, function1);
                return;
            case 14:
                ReschedulePresenter.forwardToCallback(obj, function1);
                return;
            case 16:
                ReturnItemsCheckListPresenter.forwardToCallback(obj, function1);
                return;
            case 17:
                ScanDropOffItemsPresenter.forwardToCallback(obj, function1);
                return;
            case 18:
                ScanPickupItemsPresenter.forwardToCallback(obj, function1);
                return;
            case 19:
                UserSignaturePresenter.forwardToCallback(obj, function1);
                return;
            case 21:
                TripAmendBottomSheetInteractor.forwardToCallback(obj, function1);
                return;
            case 22:
                TripDetailsHomeInteractor.forwardToCallback(obj, function1);
                return;
            case 24:
                TripDetailsAvailablePresenter.forwardToCallback(obj, function1);
                return;
            case 25:
                TripDetailsAvailablePresenter.forwardEventToCallback(obj, function1);
                return;
            case 26:
                TripDetailsHeaderPresenter.forwardToCallback(obj, function1);
                return;
            case 27:
                TripDetailsPresenter.forwardToCallback(obj, function1);
                return;
            case 28:
                TripToReturnInteractor.forwardToCallback(obj, function1);
                return;
            // The default also catches negative ids, ids above 28, and every id that apply lists.
            default:
                DriverVehicleListPresenter.forwardToCallback(obj, function1);
                return;
        }
    }

    /**
     * The helper's return value becomes the mapped element, so the stream's next value is whatever
     * that helper produces from obj and function1.
     */
    @Override
    public Object apply(Object obj) {
        Function1 function1 = this.function;
        // Only 10 to 13, 15 and 20 are listed here; every other id, including those accept lists,
        // goes to TripDetailsAvailableInteractor.applyCallback.
        switch (this.caseId) {
            case 10:
                return OrdersToPickupPresenter.applyCallback(obj, function1);
            case 11:
                return DigitalDeliveryTaskValidationInteractor.applyCallback(obj, function1);
            case 12:
                return SelectReasonInteractor.applyCallback(obj, function1);
            case 13:
                return RescheduleInteractor.applyCallback(obj, function1);
            case 15:
                return PickupItemChecklistPresenter.applyCallback(obj, function1);
            case 20:
                return StartDeliveryInteractor.applyCallback(obj, function1);
            // Example: caseId 23 is listed by neither method, so accept sends it to
            // DriverVehicleListPresenter and this method sends it to
            // TripDetailsAvailableInteractor.
            default:
                return TripDetailsAvailableInteractor.applyCallback(obj, function1);
        }
    }
}
