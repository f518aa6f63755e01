/*
 * Routes one Kotlin Function1 to one of many static targets across the trip screens, chosen by the
 * integer kind given at construction, and lets the same class act as an RxJava Consumer or
 * Function. accept and apply each switch on kind and pass the incoming object and the stored
 * function to the chosen static method; apply returns that method's result. The named cases of the
 * two switches share no kind value, and each switch ends in a default branch that takes every
 * unlisted kind. An instance therefore has to be used through the interface its kind was chosen
 * for.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress;

import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistInteractor;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialogPresenter;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanDeleteToteInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripEventDispatcher implements Function, Consumer {

    // Selects which target the callback is handed to
    public final int kind;
    /**
     * Handed unchanged as the second argument to each target; the class itself never calls it.
     */
    public final Function1 function;

    /**
     * n is stored without a range check, so values outside the listed cases reach a default branch
     * instead of failing.
     */
    public TripEventDispatcher(int n, Function1 function1) {
        this.kind = n;
        this.function = function1;
    }

    /**
     * Declares no checked exception, so only unchecked exceptions thrown by a target reach the
     * calling RxJava operator.
     */
    @Override
    public void accept(Object object) {
        // Kinds 1, 8, 14, 24 and 25 have no case here, so they fall to the default branch and call
        // TripDetailsPresenter.bind$lambda$29. For kind 1, that replaces the
        // DeliveryChecklistInteractor target that apply would use.
        switch (this.kind) {
            case 0: {
                DeliveryProgressPresenter.bind$lambda$1(object, this.function);
                return;
            }
            // Kinds 2 and 3 both go to DeliveryChecklistPresenter but to different statics, and
            // kinds 5 to 7 likewise split across three NewTripPresenter statics.
            case 2: {
                DeliveryChecklistPresenter.bind$lambda$3(object, this.function);
                return;
            }
            case 3: {
                DeliveryChecklistPresenter.bind$lambda$4(object, this.function);
                return;
            }
            case 4: {
                FeedbackPresenter.completeFeedbackOptional$lambda$15(object, this.function);
                return;
            }
            case 5: {
                NewTripPresenter.runSubscribeActivities$lambda$14(object, this.function);
                return;
            }
            case 6: {
                NewTripPresenter.shouldShowIntimLauncher$lambda$11(object, this.function);
                return;
            }
            case 7: {
                NewTripPresenter.bind$lambda$0(object, this.function);
                return;
            }
            // Kinds 9 and 10 call two different checkFlagAndExit statics of
            // OrdersToPickupPresenter, so they are not interchangeable even though the method
            // names match up to the suffix.
            case 9: {
                OrdersToPickupPresenter.checkFlagAndExit$lambda$12(object, this.function);
                return;
            }
            case 10: {
                OrdersToPickupPresenter.checkFlagAndExit$lambda$17(object, this.function);
                return;
            }
            case 11: {
                DigitalDeliveryIdTypePresenter.setIDTypeAndValidate$lambda$12(object, this.function);
                return;
            }
            case 12: {
                DigitalDeliveryTaskValidationPresenter.attemptReturnTask$lambda$4(object, this.function);
                return;
            }
            case 13: {
                PickupSpotPresenter.fetchPickupCoordinates$lambda$8(object, this.function);
                return;
            }
            case 15: {
                SelectReasonDialogPresenter.submitReason$lambda$0(object, this.function);
                return;
            }
            case 16: {
                ReschedulePresenter.getDropOffOptions$lambda$4(object, this.function);
                return;
            }
            case 17: {
                ReturnItemsPresenter.listenScanData$lambda$3(object, this.function);
                return;
            }
            case 18: {
                ReturnItemsCheckListPresenter.sendAnalyticsEvent$lambda$23(object, this.function);
                return;
            }
            case 19: {
                ScanDropOffItemsPresenter.retryCurrentStop$lambda$12(object, this.function);
                return;
            }
            case 20: {
                ScanDeleteToteInteractor.attemptDeleteScan$lambda$6(object, this.function);
                return;
            }
            case 21: {
                ScanPickupItemsInteractor.delete$lambda$8(object, this.function);
                return;
            }
            case 22: {
                ScanPickupItemsPresenter.acceptTote$lambda$20(object, this.function);
                return;
            }
            case 23: {
                ScanPickupItemsPresenter.listenScanData$lambda$1(object, this.function);
                return;
            }
            // Kinds 24 and 25 are skipped between 23 and 26: 24 is served by apply, and 25 by
            // neither switch's named cases.
            case 26: {
                StoreReturnPresenter.processWorkAssignedToStore$lambda$12(object, this.function);
                return;
            }
            case 27: {
                TripDetailsCompletedPresenter.bind$lambda$5(object, this.function);
                return;
            }
            case 28: {
                TripDetailsPresenter.bind$lambda$30(object, this.function);
                return;
            }
            // Takes every unlisted kind, such as 25, 29 or any negative value, so
            // TripDetailsPresenter.bind$lambda$29 also runs for kinds chosen for apply.
            default: {
                TripDetailsPresenter.bind$lambda$29(object, this.function);
                return;
            }
        }
    }

    @Override
    public Object apply(Object object) {
        // Only kinds 1, 8, 14 and 24 have cases here. The result of the chosen static is returned
        // unchanged to the RxJava operator.
        switch (this.kind) {
            case 1: {
                return DeliveryChecklistInteractor.takePhoto$lambda$10(object, this.function);
            }
            case 8: {
                return TripFlowRouter.publishCurrentDelivery$lambda$6(object, this.function);
            }
            case 14: {
                return SelectReasonInteractor.sendCancelBatchRequest$lambda$2(object, this.function);
            }
            case 24: {
                return UserSignaturePresenter.uploadSignature$lambda$0(object, this.function);
            }
            // Every other kind, including 25 and each kind that accept handles by name, calls
            // StartDeliveryInteractor.processDeliveredState$lambda$2. For example, kind 0 reaches
            // StartDeliveryInteractor here instead of DeliveryProgressPresenter.
            default: {
                return StartDeliveryInteractor.processDeliveredState$lambda$2(object, this.function);
            }
        }
    }
}
