/*
 * Lets one class serve as many different Rx callbacks. The constructor fixes an opcode and a
 * Kotlin Function1, and each accept or apply call switches on that opcode to forward the emitted
 * item, together with the function, to one static lambda method in a presenter, interactor, worker
 * or repository. accept holds the Consumer opcodes and apply the Function opcodes, and their
 * explicit case sets do not overlap. Both fields are final, so an instance behaves the same for
 * every emission of its stream.
 */
package com.miroro.sparkdriver.features.trips.dropOff.returnScan;

import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialogPresenter;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanDeleteToteInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheetPresenter;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusInteractor;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Routes Rx callbacks to the lambda selected by the opcode. */
public final class ReturnScanDispatcher implements Consumer, Function {
    /**
     * Passed unchanged as the second argument to whichever static lambda the opcode selects; it is
     * never invoked directly here.
     */
    public final Function1 handler;
    /**
     * Selects the target lambda; it is fixed at construction and read again on every callback, so
     * it decides both which method runs and whether accept or apply reaches an explicit case.
     */
    public final int opcode;

    /**
     * Neither argument is checked: an unknown opcode falls to the default branches, and a null
     * handler is simply forwarded.
     */
    public ReturnScanDispatcher(int opcode2, Function1 function1) {
        this.opcode = opcode2;
        this.handler = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.opcode;
        Function1 function1 = this.handler;
        // Explicit cases are 0 to 16, 18, 20 to 22 and 24 to 27; 17, 19 and 23, the opcodes apply
        // handles, are absent, so an instance built with one of them and used as a Consumer lands
        // in the default branch.
        switch (i) {
            case 0:
                // Each case forwards the raw item and the handler to one static method and
                // returns, so exactly one target runs per emission and nothing is sent back to the
                // stream.
                ReturnLabelScanPresenter.attachView$lambda5(obj, function1);
                return;
            case 1:
                SurveyPresenter.submitFeedback$lambda3(obj, function1);
                return;
            case 2:
                NewTripPresenter.loadTripDetailsAndPlanRoute$lambda6(obj, function1);
                return;
            case 3:
                NewTripPresenter.getPickedOrderLocation$lambda35(obj, function1);
                return;
            case 4:
                TripFlowRouter.routeRejectionFeedback$lambda9(obj, function1);
                return;
            case 5:
                OrdersToPickupPresenter.retrievePickStatus$lambda3(obj, function1);
                return;
            case 6:
                OrdersToPickupPresenter.startDelivery$lambda11(obj, function1);
                return;
            case 7:
                DigitalDeliveryTaskValidationPresenter.verifyUserSignature$lambda3(obj, function1);
                return;
            case 8:
                PickupSpotPresenter.completePickupWork$lambda17(obj, function1);
                return;
            case 9:
                SelectReasonDialogPresenter.bindViews$lambda1(obj, function1);
                return;
            case 10:
                ReschedulePresenter.bindViews$lambda1(obj, function1);
                return;
            case 11:
                ReturnItemsPresenter.attachView$lambda3(obj, function1);
                return;
            case 12:
                ReturnItemsCheckListPresenter.completeActiveChain$lambda8(obj, function1);
                return;
            case 13:
                ScanDeleteToteInteractor.getAllDeletableTotes$lambda5(obj, function1);
                return;
            case 14:
                ScanPickupDeleteTotePresenter.setupHeader$lambda12(obj, function1);
                return;
            case 15:
                ScanPickupItemsInteractor.subscribeChainingObservers$lambda0(obj, function1);
                return;
            case 16:
                ScanPickupItemsPresenter.taskConstraintsObserver$lambda0(obj, function1);
                return;
            case 18:
                StoreReturnPresenter.loadTrip$lambda3(obj, function1);
                return;
            case 20:
                TripDetailsCompletedPresenter.onFetchProgressEvent$lambda3(obj, function1);
                return;
            case 21:
                TripDetailsPresenter.onTrackDeliveryAction$lambda10(obj, function1);
                return;
            case 22:
                TripDetailsPresenter.onEnRouteAction$lambda22(obj, function1);
                return;
            case 24:
                AddVehiclePresenter.onAddVehicleAction$lambda13(obj, function1);
                return;
            case 25:
                EnableLocationBottomSheetPresenter.onRecreateView$lambda3(obj, function1);
                return;
            case 26:
                ActivityStatusWorker.doWork$lambda0(obj, function1);
                return;
            case 27:
                ReturnAssociateCaptureWorker.doWork$lambda7(obj, function1);
                return;
            // Catches every opcode not listed above, such as 17, 28 or a negative value, and sends
            // it to the TripStatusInteractor lambda.
            default:
                TripStatusInteractor.setAllTasksToCompleted$lambda0(obj, function1);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.opcode;
        Function1 function1 = this.handler;
        // Only 17, 19 and 23 have their own cases; the value each static lambda returns becomes
        // the mapped item downstream.
        switch (i) {
            case 17:
                return UserSignaturePresenter.getUserSignature$lambda16(obj, function1);
            case 19:
                return TripDetailsAvailablePresenter.doOnSuccess$lambda18(obj, function1);
            case 23:
                return VehicleInformationInteractor.getVehicleCategories$lambda0(obj, function1);
            // Any other opcode, including every one accept lists explicitly, returns the result of
            // the SortationTripRepository lambda; for example, opcode 0 used here maps through
            // sendPickupTripStatus$lambda8 rather than the ReturnLabelScanPresenter lambda.
            default:
                return SortationTripRepository.sendPickupTripStatus$lambda8(obj, function1);
        }
    }
}
