/*
 * Lets one class act as either an RxJava Consumer or an RxJava Function around a Kotlin Function1
 * callback. The int type decides which static helper on a trip, scan or location class receives
 * the incoming value and the callback. accept and apply each have their own case list, and no code
 * appears in both. Neither method keeps state between calls, so behaviour depends only on type,
 * the callback and the value passed in.
 */
package com.miroro.sparkdriver.features.trips.itemscan;

import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrderToPickupInteractor;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleInteractor;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter;
import com.miroro.sparkdriver.features.zonechange.ZoneChangeInteractor;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver;
import com.miroro.sparkdriver.ui.view.TripPickReadyStatusView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Routes each consumer or function call to the helper selected by type.
public final class TripCallbackDispatcher implements Function, Consumer {
    /**
     * Fixed at construction, so a given instance always reaches the same helper. Its value has to
     * belong to the case list of the interface the instance is used as, because accept and apply
     * read it against different lists.
     */
    public final int type;
    /**
     * Handed unchanged to whichever helper is selected; this class never calls it itself.
     */
    public final Function1 callback;

    /**
     * Nothing is checked here. An out-of-range type is accepted and only matters later, when it
     * falls into a default branch.
     */
    public TripCallbackDispatcher(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object p0) {
        // Each case returns right after its helper, so there is no fall-through. For example, type
        // 8 calls ReturnOrderItemsPresenter.callLoadTaskSuccess and nothing else. The gaps in this
        // list (0, 6, 7, 15, 24, 26) are the codes that apply handles.
        switch (this.type) {
            case 1:
                NewTripPresenter.runAnalyseTripStatusStep(p0, this.callback);
                return;
            case 2:
                NewTripPresenter.runReassignedTaskFromTripStep(p0, this.callback);
                return;
            case 3:
                TripFlowRouter.callErrorCallback(p0, this.callback);
                return;
            case 4:
                OrderToPickupInteractor.invokeTripStatusConsumer(p0, this.callback);
                return;
            case 5:
                OrdersToPickupPresenter.invokeParkingViewSecondaryAction(p0, this.callback);
                return;
            case 8:
                ReturnOrderItemsPresenter.callLoadTaskSuccess(p0, this.callback);
                return;
            case 9:
                SelectReasonPresenter.forwardSelectItemEvent5(p0, this.callback);
                return;
            case 10:
                RescheduleInteractor.rescheduleTask$lambda$2(p0, this.callback);
                return;
            case 11:
                ReschedulePresenter.postponeTask$lambda$4$lambda$2(p0, this.callback);
                return;
            case 12:
                ReturnItemsPresenter.callLoadingCompleteCallback(p0, this.callback);
                return;
            case 13:
                PickupItemChecklistPresenter.showPickupItemFields$lambda$6$lambda$5$lambda$3(p0, this.callback);
                return;
            case 14:
                ReturnItemsCheckListPresenter.callReturnPickupResult(p0, this.callback);
                return;
            case 16:
                ScanPickupDeleteTotePresenter.callErrorConsumer(p0, this.callback);
                return;
            case 17:
                // Codes 17, 18 and 19 all reach ScanPickupItemsPresenter but call three different
                // helpers, so the code, not the target class, decides which scan callback runs.
                ScanPickupItemsPresenter.onScanPickupEvent(p0, this.callback);
                return;
            case 18:
                ScanPickupItemsPresenter.onScanPickupResult(p0, this.callback);
                return;
            case 19:
                ScanPickupItemsPresenter.onScanPickupUpdate(p0, this.callback);
                return;
            case 20:
                ShuffleOrderPresenter.callValidateSuccess(p0, this.callback);
                return;
            case 21:
                TripAmendBottomSheetInteractor.amendDetailChanged$lambda$3(p0, this.callback);
                return;
            case 22:
                TripDetailsHomeInteractor.loadTripDetailsFlagsFomRemoteConfig$lambda$9$lambda$5$lambda$3(p0, this.callback);
                return;
            case 23:
                TripDetailsPresenter.invokeTripLoadedCallback(p0, this.callback);
                return;
            case 25:
                DriverVehicleListPresenter.deleteDriverVehicle$lambda$11$lambda$4(p0, this.callback);
                return;
            case 28:
                TrackingLocationReceiver.callLocationSuccessCallback(p0, this.callback);
                return;
            // Any type without its own case above ends here, for example 27, 29, a negative value,
            // or one of the apply codes such as 6.
            default:
                TripPickReadyStatusView.startTimer$lambda$1(p0, this.callback);
                return;
        }
    }

    @Override
    public final Object apply(Object p0) {
        // Whatever the selected helper returns is passed straight back. For example, type 15
        // yields the result of ScanDropOffItemsInteractor.mapDropOffItems for the same value and
        // callback.
        switch (this.type) {
            case 0:
                return ItemScanInteractor.postScanItemUpdate$lambda$4(p0, this.callback);
            case 6:
                return OrdersToPickupPresenter.getOrdersForDeliveryGroupings$lambda$1(p0, this.callback);
            case 7:
                return DigitalDeliveryTaskValidationInteractor.returnItems$lambda$0(p0, this.callback);
            case 15:
                return ScanDropOffItemsInteractor.mapDropOffItems(p0, this.callback);
            case 24:
                return TripToReturnPresenter.getFlowItems$lambda$4(p0, this.callback);
            case 26:
                return ZoneChangeInteractor.startZoneChange$lambda$3(p0, this.callback);
            // Every type not matched above reaches AppLocationManager.mapLocation, including
            // accept codes such as 3 or 17 and values like 27.
            default:
                return AppLocationManager.mapLocation(p0, this.callback);
        }
    }
}
