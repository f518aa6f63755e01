/*
 * Lets one class stand in for many Rx callbacks across the trip screens and workers. A fixed
 * opcode and a Kotlin Function1 are set at construction, and accept or apply switches on the
 * opcode to hand the item and that function to a single static lambda method. accept carries the
 * Consumer opcodes; apply has one explicit case, 12, which is also the only number from 0 to 27
 * missing from accept. Both fields are final, so the behaviour of an instance never changes
 * between emissions.
 */
package com.miroro.sparkdriver.features.trips.feedback;

import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsInteractor;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.BaseTripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheetPresenter;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListPresenter;
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Routes Rx callbacks to the lambda selected by the opcode. */
public final class FeedbackDispatcher implements Consumer, Function {
    /**
     * Not called here; it travels as the second argument into the chosen static lambda.
     */
    public final Function1 handler;
    /**
     * Chooses the target in both accept and apply; an opcode meant for one method still resolves
     * to some branch in the other.
     */
    public final int opcode;

    /**
     * No validation: out-of-range opcodes reach the default branches and a null handler is passed
     * through as is.
     */
    public FeedbackDispatcher(int opcode2, Function1 function1) {
        this.opcode = opcode2;
        this.handler = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.opcode;
        Function1 function1 = this.handler;
        // Explicit cases are 0 to 11 and 13 to 27; each forwards the item and the handler to one
        // static method and returns without emitting anything.
        switch (i) {
            case 0:
                FeedbackPresenter.submitFeedbackListener$lambda5(obj, function1);
                return;
            case 1:
                NewTripPresenter.getPostPickupCodeId$lambda32(obj, function1);
                return;
            case 2:
                NewTripPresenter.checkTripLocationAndLoadOrdersOrOfferDetails$lambda18(obj, function1);
                return;
            case 3:
                TripFlowRouter.analyzeTaskStatus$lambda15(obj, function1);
                return;
            case 4:
                OrdersToPickupPresenter.loadTripData$lambda14(obj, function1);
                return;
            case 5:
                OrdersToPickupPresenter.displayInvalidTripData$lambda107(obj, function1);
                return;
            case 6:
                DigitalDeliveryIdTypePresenter.validateIdTypes$lambda0(obj, function1);
                return;
            case 7:
                DigitalDeliveryTaskValidationPresenter.verifyUserSignature$lambda6(obj, function1);
                return;
            case 8:
                PickupSpotPresenter.showOrderTitle$lambda1(obj, function1);
                return;
            case 9:
                ReturnOrderItemsPresenter.contactCustomerLocation$lambda23(obj, function1);
                return;
            case 10:
                ReschedulePresenter.bindViews$lambda0(obj, function1);
                return;
            case 11:
                ReturnItemsInteractor.getOfflineSignature$lambda4(obj, function1);
                return;
            // The jump from 11 to 13 leaves 12, the apply-only opcode, to the default branch
            // below.
            case 13:
                ScanDropOffItemsPresenter.processDropOffItems$lambda0(obj, function1);
                return;
            case 14:
                ScanPickupDeleteTotePresenter.setupHeader$lambda11(obj, function1);
                return;
            case 15:
                ScanPickupItemsInteractor.subscribeChainingObservers$lambda17(obj, function1);
                return;
            case 16:
                ScanPickupItemsPresenter.addOrUpdateScannedOrder$lambda22(obj, function1);
                return;
            case 17:
                ScanPickupItemsPresenter.updateOrdersList$lambda22(obj, function1);
                return;
            case 18:
                ScanPickupItemsPresenter.processItemAtTripLevel$lambda0(obj, function1);
                return;
            case 19:
                UnattendedTakePicturePresenter.uploadImageToS3$lambda5(obj, function1);
                return;
            case 20:
                BaseTripDetailsPresenter.acceptAlcoholLicenseResult$lambda3(obj, function1);
                return;
            case 21:
                TripDetailsAvailablePresenter.setupFooter$lambda8(obj, function1);
                return;
            case 22:
                TripDetailsCompletedPresenter.onFetchTripDetailsEvent$lambda4(obj, function1);
                return;
            case 23:
                TripDetailsPresenter.observeChainStatusChanges$lambda4(obj, function1);
                return;
            case 24:
                EnableLocationBottomSheetPresenter.onRecreateView$lambda0(obj, function1);
                return;
            case 25:
                RadioListPresenter.invoke$lambda1(obj, function1);
                return;
            case 26:
                AppRatingWorker.doWork$lambda6(obj, function1);
                return;
            case 27:
                PODUpdateWorker.doWork$lambda14(obj, function1);
                return;
            // Receives 12, 28 and above, and negatives, routing them to the TripCompleteWorker
            // lambda; for example, an instance built with 12 but subscribed as a Consumer runs
            // that worker lambda instead of chainStop.
            default:
                TripCompleteWorker.doWork$lambda15(obj, function1);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Reads the opcode afresh on each mapping call; the switch has no side effects of its own,
        // so the result is exactly what the chosen lambda returns.
        int i = this.opcode;
        Function1 function1 = this.handler;
        // Only opcode 12 has its own case, returning the ReturnItemsCheckListPresenter result as
        // the mapped value.
        switch (i) {
            case 12:
                return ReturnItemsCheckListPresenter.chainStop$lambda0(obj, function1);
            // Every other opcode, including all those accept lists, returns the
            // SortationTripRepository lambda's result; for example, opcode 0 here maps through
            // startTripForPickup$lambda6, not the FeedbackPresenter listener.
            default:
                return SortationTripRepository.startTripForPickup$lambda6(obj, function1);
        }
    }
}
