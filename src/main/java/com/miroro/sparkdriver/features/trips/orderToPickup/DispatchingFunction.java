/*
 * Lets one Kotlin lambda serve as an RxJava Consumer or Function whose behaviour is chosen by
 * kind. accept and apply each switch on kind and pass the incoming item, together with the stored
 * lambda, to a static helper on a feature class. Their listed kinds do not overlap: accept covers
 * 0, 3, 4, 6, 7, 9 to 23 and 25 to 28, while apply covers 1, 2, 5 and 8. A kind only means
 * something for the method it was built for. Calling the other method falls through to that
 * method's default branch.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup;

import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationInteractor;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonInteractor;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleInteractor;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetInteractor;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnInteractor;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.version.ConfigVersionInteractor;
import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter;
import com.miroro.sparkdriver.sharedprefs.AppStatusInteractor;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.ImageStoringMediator;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker;
import com.miroro.swift.sortation.data.trip.remote.SortationRemoteTripData;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared consumer/function whose target is chosen by kind.
public final class DispatchingFunction implements Function, Consumer {
    /**
     * A value that a switch does not list is handled by that switch's default branch; for example,
     * accept with kind 24 or 29 calls SortCenterArrivalInteractor.
     */
    public final int kind;
    /**
     * Never invoked in this class; each helper receives it and decides whether and how to call it
     * with the item.
     */
    public final Function1 function;

    /**
     * Kind comes first here, whereas DispatchingCallback takes the target before the kind.
     */
    public DispatchingFunction(int i3, Function1 function1) {
        this.kind = i3;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        int i3 = this.kind;
        Function1 function1 = this.function;
        // Every branch returns right after its call, so exactly one helper runs per item; for
        // example, kind 14 hands the item to ShuffleOrderPresenter.forwardTaskListLoad.
        switch (i3) {
            case 0:
                OrdersToPickupPresenter.invokeReloadSecondaryAction(obj, function1);
                return;
            case 3:
                DigitalDeliveryTaskValidationPresenter.invokeReturnConsumer(obj, function1);
                return;
            case 4:
                ChooseTakePicturePresenter.acceptResult(obj, function1);
                return;
            case 6:
                RescheduleInteractor.acceptRescheduleValue(obj, function1);
                return;
            case 7:
                ReturnItemsPresenter.invokeItemsCallback(obj, function1);
                return;
            case 9:
                ReturnItemsCheckListPresenter.invokeNonChainPickupProgress(obj, function1);
                return;
            case 10:
                ScanPickupDeleteTotePresenter.invokeChainingDeleteErrorConsumer(obj, function1);
                return;
            case 11:
                ScanPickupDeleteTotePresenter.invokeActivityTasksConsumer(obj, function1);
                return;
            case 12:
                ScanPickupItemsPresenter.invokeScanConsumer(obj, function1);
                return;
            case 13:
                ScanPickupItemsPresenter.invokeLoadConsumer(obj, function1);
                return;
            case 14:
                ShuffleOrderPresenter.forwardTaskListLoad(obj, function1);
                return;
            case 15:
                UserSignaturePresenter.invokeBase64Callback(obj, function1);
                return;
            case 16:
                StartDeliveryInteractor.acceptStartDeliveryConsumer(obj, function1);
                return;
            case 17:
                TripAmendBottomSheetInteractor.invokeFetchTripDetailsSecondCallback(obj, function1);
                return;
            case 18:
                TripToReturnInteractor.invokeSetTripToReturnLambda1(obj, function1);
                return;
            case 19:
                VehicleInformationInteractor.applySetPrimaryVehicleLogger(obj, function1);
                return;
            case 20:
                ConfigVersionInteractor.invokeWithArg(obj, function1);
                return;
            case 21:
                ZoneChangePresenter.invokeFetchZonesCallback4(obj, function1);
                return;
            case 22:
                AppStatusInteractor.invokeFunction(obj, function1);
                return;
            case 23:
                AppLocationManager.invokeLocationCallback(obj, function1);
                return;
            case 25:
                RejectionWorker.invokeCallback(obj, function1);
                return;
            case 26:
                SortationRemoteTripData.invokeOrderLineSubscribe(obj, function1);
                return;
            case 27:
                SortationHomeTripsPresenter.acceptRefreshDriverState(obj, function1);
                return;
            case 28:
                SortationTaskStatusUseCase.acceptTaskRequestStatus(obj, function1);
                return;
            // Reached by kinds 1, 2, 5, 8 and 24, by every value above 28, and by negative values.
            default:
                SortCenterArrivalInteractor.applyArrivalCallback(obj, function1);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        int i3 = this.kind;
        Function1 function1 = this.function;
        // Whatever the helper returns is passed on as the result of this mapping step.
        switch (i3) {
            case 1:
                return OrdersToPickupPresenter.invokeLoadDataIterableMapper(obj, function1);
            case 2:
                return DigitalDeliveryTaskValidationInteractor.invokeReturnItemsSingleVerify(obj, function1);
            case 5:
                return SelectReasonInteractor.invokeSingleStepSix(obj, function1);
            case 8:
                return PickupItemChecklistPresenter.invokeLoadSingleFunction(obj, function1);
            // Any kind other than 1, 2, 5 and 8 lands here, for example accept's kind 0, so a
            // mismatched kind still produces a value instead of an error.
            default:
                return ImageStoringMediator.storeInvokeAlt(obj, function1);
        }
    }
}
