/*
 * Adapts one Kotlin Function1 into an RxJava Consumer or Function and routes it to one of many
 * static targets across the trip screens, chosen by the integer kind fixed at construction. accept
 * and apply each switch on kind independently and pass the incoming object and the stored function
 * to the chosen static method; apply returns that method's result. The named cases of the two
 * switches share no kind value, so the kind a caller picks has to match the interface the instance
 * is used through. Both fields are final and set once in the constructor, so an instance carries
 * no other state between calls.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress;

import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrderToPickupInteractor;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationInteractor;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsInteractor;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.version.ConfigVersionUseCase;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TripActionDispatcher implements Consumer, Function {
    // Selects which target the callback is handed to
    public final int kind;
    /**
     * Passed unchanged as the second argument to each target; this class itself never invokes it.
     */
    public final Function1 function;

    /**
     * No range check is made on n. A value outside the listed cases is accepted and later falls to
     * the default branch of whichever method is called.
     */
    public TripActionDispatcher(int n, Function1 function1) {
        this.kind = n;
        this.function = function1;
    }

    /**
     * Neither method declares a checked exception, so only unchecked exceptions thrown by a target
     * can reach the RxJava operator that uses this instance.
     */
    @Override
    public void accept(Object object) {
        // Kinds 0, 6, 9, 11, 12, 14 and 27 have no case here, so calling accept on an instance
        // built for apply runs the default branch. For example, kind 0 reaches
        // VehicleInformationInteractor instead of DeliveryProgressInteractor.
        switch (this.kind) {
            case 1: {
                DeliveryProgressPresenter.bind$lambda$0(object, this.function);
                return;
            }
            // Kinds 2, 3 and 4 all target DeliveryChecklistPresenter but call three different
            // statics, so neighbouring values cannot be swapped for one another.
            case 2: {
                DeliveryChecklistPresenter.bind$lambda$0(object, this.function);
                return;
            }
            case 3: {
                DeliveryChecklistPresenter.bind$lambda$1(object, this.function);
                return;
            }
            case 4: {
                DeliveryChecklistPresenter.bind$lambda$2(object, this.function);
                return;
            }
            case 5: {
                ItemScanInteractor.bind$lambda$0(object, this.function);
                return;
            }
            case 7: {
                NewTripPresenter.subscribeToActivity$lambda$8(object, this.function);
                return;
            }
            case 8: {
                TripFlowRouter.listenAnnouncements$lambda$3(object, this.function);
                return;
            }
            case 10: {
                OrdersToPickupPresenter.retrieveOrderDetails$lambda$4(object, this.function);
                return;
            }
            case 13: {
                DigitalDeliveryTaskValidationPresenter.validateIdType$lambda$3(object, this.function);
                return;
            }
            case 15: {
                SelectReasonPresenter.listenSelectReason$lambda$4(object, this.function);
                return;
            }
            case 16: {
                ReturnItemsPresenter.processReasonStrategy$lambda$24(object, this.function);
                return;
            }
            case 17: {
                PickupItemChecklistPresenter.bind$lambda$0(object, this.function);
                return;
            }
            case 18: {
                ScanDropOffItemsInteractor.retrieveScannedProductCode$lambda$0(object, this.function);
                return;
            }
            case 19: {
                ScanDropOffItemsPresenter.showError$lambda$6(object, this.function);
                return;
            }
            case 20: {
                ScanPickupItemsPresenter.showUnscannedDeleteItemsError$lambda$27(object, this.function);
                return;
            }
            case 21: {
                ScanPickupItemsPresenter.showEligibleTotesDialog$lambda$2(object, this.function);
                return;
            }
            case 22: {
                UserSignaturePresenter.bind$lambda$2(object, this.function);
                return;
            }
            case 23: {
                StartDeliveryInteractor.startTrip$lambda$17(object, this.function);
                return;
            }
            case 24: {
                TripAmendBottomSheetInteractor.bind$lambda$0(object, this.function);
                return;
            }
            case 25: {
                TripDetailsHomeInteractor.cancelTasks$lambda$3(object, this.function);
                return;
            }
            case 26: {
                TripDetailsPresenter.bind$lambda$18(object, this.function);
                return;
            }
            // Catches every kind not listed above, not just one intended value, so an out-of-range
            // or apply-only kind runs VehicleInformationInteractor instead of failing.
            default: {
                VehicleInformationInteractor.bind$lambda$4(object, this.function);
                return;
            }
        }
    }

    @Override
    public Object apply(Object object) {
        // Only kinds 0, 6, 9, 11, 12, 14 and 27 have cases here. Each one returns the target's
        // result unchanged to the caller.
        switch (this.kind) {
            case 0: {
                return DeliveryProgressInteractor.bind$lambda$0(object, this.function);
            }
            case 6: {
                return NewTripPresenter.bind$lambda$1(object, this.function);
            }
            case 9: {
                return OrderToPickupInteractor.markAsEnRoute$lambda$7(object, this.function);
            }
            case 11: {
                return OrdersToPickupPresenter.fetchRetrievePickConfirmation$lambda$6(object, this.function);
            }
            case 12: {
                return DigitalDeliveryTaskValidationInteractor.confirmSignature$lambda$16(object, this.function);
            }
            case 14: {
                return ReturnOrderItemsInteractor.switchBackToOriginalOrder$lambda$6(object, this.function);
            }
            case 27: {
                return TripToReturnPresenter.updateStoreList$lambda$10(object, this.function);
            }
            // Any other kind, including each kind that accept handles such as 1, calls
            // ConfigVersionUseCase. An instance built for accept but used as a Function therefore
            // runs this target.
            default: {
                return ConfigVersionUseCase.invoke$lambda$0(object, this.function);
            }
        }
    }
}
