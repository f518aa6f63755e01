package com.miroro.sparkdriver.features.trips.feedback;

import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrderToPickupInteractor;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationInteractor;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonInteractor;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderInteractor;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter;
import com.miroro.sparkdriver.testutils.utils.DefaultPluginTestSetup;
import com.miroro.sparkdriver.ui.BaseDialogFragment;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionInteractor;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerInteractor;
import com.miroro.swift.sortation.home.SortationHomeTripsInteractor;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Routes Rx callbacks to the lambda selected by the opcode. */
public final class FeedbackTripDispatcher implements Consumer, Function {
    /**
     * Passed unchanged as the second argument to the lambda chosen by the opcode; this class never
     * invokes it directly.
     */
    public final Function1 handler;
    /**
     * Fixed at construction. Opcodes 5, 7, 12, 14, 16, 21 and 23 are listed only in apply, and 26
     * appears in neither switch.
     */
    public final int opcode;

    /**
     * Neither argument is checked; a null handler or an unknown opcode only shows up when a
     * callback runs.
     */
    public FeedbackTripDispatcher(int i, Function1 function1) {
        this.opcode = i;
        this.handler = function1;
    }

    /**
     * Consumer side: the emitted item and the handler are forwarded, and nothing is returned to
     * the stream.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.opcode;
        Function1 function1 = this.handler;
        // Unlisted opcodes run the SortationTaskStatusUseCase lambda. These are 5, 7, 12, 14, 16,
        // 21, 23, 26, negatives and anything above 28. A new opcode needs its own case or it takes
        // that default.
        switch (i) {
            case 0:
                FeedbackPresenter.loadPossibleFeedbackData$lambda0(obj, function1);
                return;
            case 1:
                ItemScanInteractor.getTripOrNull$lambda1(obj, function1);
                return;
            case 2:
                OrderToPickupInteractor.setPickReadyStatus$lambda0(obj, function1);
                return;
            case 3:
                OrdersToPickupPresenter.bindViews$lambda103(obj, function1);
                return;
            case 4:
                OrdersToPickupPresenter.initializePickupHeader$lambda21(obj, function1);
                return;
            case 6:
                DigitalDeliveryTaskValidationPresenter.verifyUserSignature$lambda21(obj, function1);
                return;
            case 8:
                ReschedulePresenter.bindViews$lambda26(obj, function1);
                return;
            case 9:
                PickupItemChecklistPresenter.chainStop$lambda0(obj, function1);
                return;
            case 10:
                ReturnItemsCheckListPresenter.completeActiveChain$lambda12(obj, function1);
                return;
            case 11:
                ScanPickupItemsPresenter.addOrUpdateScannedOrder$lambda11(obj, function1);
                return;
            case 13:
                UserSignaturePresenter.fetchPickUpInstructions$lambda6(obj, function1);
                return;
            case 15:
                TripDetailsHomeInteractor.completeWork$lambda8(obj, function1);
                return;
            case 17:
                TripDetailsAvailablePresenter.onUpdateProgress$lambda5(obj, function1);
                return;
            case 18:
                TripDetailsHeaderPresenter.launchTripDetails$lambda3(obj, function1);
                return;
            case 19:
                TripDetailsPresenter.observeChainStatusChanges$lambda2(obj, function1);
                return;
            case 20:
                TripDetailsPresenter.observeChainStatusChanges$lambda7(obj, function1);
                return;
            case 22:
                AddVehiclePresenter.onAddVehicleAction$lambda1(obj, function1);
                return;
            case 24:
                BaseDialogFragment.requestAccessClick$lambda6(obj, function1);
                return;
            case 25:
                RejectionInteractor.rejectTask$lambda0(obj, function1);
                return;
            case 27:
                SortationHomeTripsInteractor.fetchSortationHomeTripData$lambda4(obj, function1);
                return;
            case 28:
                SortationHomeTripsPresenter.loadTrips$lambda1(obj, function1);
                return;
            default:
                SortationTaskStatusUseCase.setAllTasksToCompleted$lambda9(obj, function1);
                return;
        }
    }

    /**
     * Function side: the selected lambda's return value becomes the mapped item in the Rx chain.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.opcode;
        Function1 function1 = this.handler;
        // Every opcode not listed here returns the UpdateContainerInteractor result. That covers
        // all opcodes listed in accept and also 26.
        switch (i) {
            case 5:
                return DigitalDeliveryTaskValidationInteractor.verifyIdByScan$lambda4(obj, function1);
            case 7:
                return SelectReasonInteractor.validateAndMapToRejectedDeliveryItem$lambda0(obj, function1);
            case 12:
                return ShuffleOrderInteractor.loadData$lambda0(obj, function1);
            case 14:
                return StartDeliveryInteractor.startDelivery$lambda5(obj, function1);
            case 16:
                return TripDetailsAvailableInteractor.rejectOffer$lambda8(obj, function1);
            case 21:
                // Follows the same call shape as the lambda cases: the item and the handler in,
                // the mapped value out.
                return VehicleInformationInteractor.mapWithHandler(obj, function1);
            case 23:
                return DefaultPluginTestSetup.setupPluginTestFramework$lambda0(obj, function1);
            default:
                return UpdateContainerInteractor.pseudoCompletableComplete$lambda0(obj, function1);
        }
    }
}
