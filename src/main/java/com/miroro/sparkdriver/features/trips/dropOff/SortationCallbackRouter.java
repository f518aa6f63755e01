/*
 * Routes RxJava consumer and mapping callbacks from trip, feedback, store-return and sortation
 * screens to static helpers, which include a repository as well as presenters and interactors. The
 * constructor fixes a case number and a Kotlin Function1. accept forwards each emitted item plus
 * that Function1 to a helper and returns nothing, while apply hands the same pair to a helper and
 * returns its result downstream. apply lists only ids 13 and 17, so any other id used as a
 * Function reaches SortationTripRepository.applyCallback.
 */
package com.miroro.sparkdriver.features.trips.dropOff;

import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialogPresenter;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanDeleteToteInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.BaseTripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;
import com.miroro.swift.sortation.home.SortationHomePresenter;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.trips.ContactCustomerPresenter;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes an Rx consumer or mapping call, chosen by {@code caseId}, to the matching presenter, interactor or repository helper.
 */
public final class SortationCallbackRouter implements Consumer, Function {

    /**
     * Chosen once at construction, this decides the target in both accept and apply.
     */
    public final int caseId;
    /**
     * Passed as-is to the selected helper; this class never calls it.
     */
    public final Function1 function;

    /**
     * Argument order is (caseId, function), matching this package's other callback routers.
     */
    public SortationCallbackRouter(int i, Function1 function) {
        this.caseId = i;
        this.function = function;
    }

    /**
     * Rx calls this once per emitted item, and any effect comes from the helper it picks.
     */
    @Override
    public void accept(Object obj) {
        Function1 function1 = this.function;
        // Ids 13, 17 and 25 are not listed here, so they and any id above 28 or below 0 go to
        // RemoveContainerPresenter.forwardToCallback.
        switch (this.caseId) {
            case 0:
                // forwardStateToCallback is a different DeliveryChecklistPresenter helper from the
                // ones the other routers in this package call for that presenter.
                DeliveryChecklistPresenter.forwardStateToCallback(obj, function1);
                return;
            case 1:
                ReturnLabelScanPresenter.forwardToCallback(obj, function1);
                return;
            case 2:
                FeedbackPresenter.forwardValueToCallback(obj, function1);
                return;
            case 3:
                SurveyPresenter.forwardToCallback(obj, function1);
                return;
            case 4:
                // Cases 4 and 5 both target NewTripPresenter, through its state and item helpers
                // respectively.
                NewTripPresenter.forwardStateToCallback(obj, function1);
                return;
            case 5:
                NewTripPresenter.forwardItemToCallback(obj, function1);
                return;
            case 6:
                TripFlowRouter.forwardValueToCallback(obj, function1);
                return;
            case 7:
                OrdersToPickupPresenter.forwardUpdateToCallback(obj, function1);
                return;
            case 8:
                OrdersToPickupPresenter.forwardStateToCallback(obj, function1);
                return;
            case 9:
                DigitalDeliveryIdTypePresenter.forwardToCallback(obj, function1);
                return;
            case 10:
                SelectReasonDialogPresenter.forwardToCallback(obj, function1);
                return;
            case 11:
                ReschedulePresenter.forwardEventToCallback(obj, function1);
                return;
            case 12:
                ReturnItemsPresenter.forwardEventToCallback(obj, function1);
                return;
            case 14:
                ScanDeleteToteInteractor.forwardToCallback(obj, function1);
                return;
            case 15:
                ScanPickupDeleteTotePresenter.forwardValueToCallback(obj, function1);
                return;
            case 16:
                ScanPickupItemsPresenter.forwardUpdateToCallback(obj, function1);
                return;
            case 18:
                StoreReturnPresenter.forwardToCallback(obj, function1);
                return;
            case 19:
                BaseTripDetailsPresenter.forwardToCallback(obj, function1);
                return;
            case 20:
                TripDetailsAvailablePresenter.forwardValueToCallback(obj, function1);
                return;
            case 21:
                TripDetailsAvailablePresenter.forwardUpdateToCallback(obj, function1);
                return;
            case 22:
                TripDetailsPresenter.forwardValueToCallback(obj, function1);
                return;
            case 23:
                VehicleInformationInteractor.forwardEventToCallback(obj, function1);
                return;
            case 24:
                ZoneChangePresenter.forwardToCallback(obj, function1);
                return;
            // Ids 26 to 28 and the default route into the sortation package rather than the trips
            // features.
            case 26:
                SortationHomePresenter.forwardToCallback(obj, function1);
                return;
            case 27:
                SortationHomeTripsPresenter.forwardToCallback(obj, function1);
                return;
            case 28:
                ContactCustomerPresenter.forwardToCallback(obj, function1);
                return;
            // Example: caseId 25 has no case of its own, so accept sends it here.
            default:
                RemoveContainerPresenter.forwardToCallback(obj, function1);
                return;
        }
    }

    /**
     * Returns whatever the chosen helper yields as the mapped element.
     */
    @Override
    public Object apply(Object obj) {
        Function1 function1 = this.function;
        // Example: caseId 17 returns StartDeliveryInteractor.mapWithCallback(obj, function1),
        // while caseId 0, a consumer id, would instead return
        // SortationTripRepository.applyCallback(obj, function1).
        switch (this.caseId) {
            case 13:
                // Other routers reach ReturnItemsCheckListPresenter from accept, but here id 13
                // uses its applyCallback.
                return ReturnItemsCheckListPresenter.applyCallback(obj, function1);
            case 17:
                return StartDeliveryInteractor.mapWithCallback(obj, function1);
            // Id 25 is listed by neither method, so it lands in this default here and in
            // RemoveContainerPresenter's default in accept.
            default:
                return SortationTripRepository.applyCallback(obj, function1);
        }
    }
}
