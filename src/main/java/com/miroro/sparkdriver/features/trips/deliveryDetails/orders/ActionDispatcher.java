/*
 * Routes an RxJava callback to one of many static handlers, chosen by an integer set at
 * construction. The same object can act as a Consumer through accept or as a Function through
 * apply. Each method switches on selector and passes the incoming item, together with the stored
 * Kotlin Function1, to the chosen static method. The two switches use disjoint case numbers, and
 * each sends any unlisted selector to its own default branch. So the selector must be one meant
 * for whichever method the Rx operator will call.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders;

import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistInteractor;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.parkingBayNumber.view.ParkingBayMainListItem;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsInteractor;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnChecklistInteractor;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.PackageBagIssueListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationPresenter;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared Rx callback that forwards to the screen-specific handler picked by selector.
public final class ActionDispatcher implements Consumer, Function {

    /**
     * Fixed at construction and used by both switches. Since it never changes, an instance always
     * dispatches to the same target.
     */
    public final int selector;
    /**
     * Passed unchanged as the second argument to whichever static method is chosen; the dispatcher
     * itself never invokes it.
     */
    public final Function1 handler;

    public ActionDispatcher(int selector, Function1 handler) {
        this.selector = selector;
        this.handler = handler;
    }

    /**
     * Called when the instance is subscribed as a Consumer. Nothing is returned, so only the
     * target's side effects reach the stream.
     */
    @Override
    public void accept(Object t) {
        // Selectors 3, 4, 10 and 17 have no case here, and neither does any value below 0 or from
        // 29 up; all of them reach the default branch. For example, selector 16 calls
        // ReschedulePresenter.f(t, handler), while selector 30 calls
        // TripDetailsCompletedPresenter.h(t, handler).
        switch (selector) {
            case 0 : DeliveryDetailsOrderDetailsPresenter.e(t, handler); break;
            case 1 : FreelancerDeliveryDetailsSummaryPresenter.a(t, handler); break;
            case 2 : DeliveryProgressPresenter.s(t, handler); break;
            case 5 : DeliveryChecklistPresenter.F(t, handler); break;
            case 6 : DeliveryChecklistPresenter.l(t, handler); break;
            case 7 : SurveyPresenter.g(t, handler); break;
            case 8 : NewTripPresenter.y(t, handler); break;
            case 9 : TripFlowRouter.m(t, handler); break;
            case 11 : DigitalDeliveryIdTypePresenter.b(t, handler); break;
            case 12 : DigitalDeliveryTaskValidationPresenter.j(t, handler); break;
            case 13 : ParkingBayMainListItem.ViewHolder.a(t, handler); break;
            case 14 : ReturnOrderItemsPresenter.b(t, handler); break;
            case 15 : SelectReasonPresenter.j(t, handler); break;
            case 16 : ReschedulePresenter.f(t, handler); break;
            case 18 : ReturnItemsPresenter.f(t, handler); break;
            case 19 : ReturnChecklistInteractor.b(t, handler); break;
            case 20 : ScanDropOffItemsPresenter.x(t, handler); break;
            case 21 : PackageBagIssueListPresenter.b(t, handler); break;
            case 22 : ScanPickupDeleteTotePresenter.j(t, handler); break;
            case 23 : ScanPickupItemsInteractor.b(t, handler); break;
            case 24 : ScanPickupItemsPresenter.w(t, handler); break;
            case 25 : ConfirmLocationPresenter.d(t, handler); break;
            case 26 : StoreReturnPresenter.a(t, handler); break;
            case 27 : TripDetailsHomeInteractor.e(t, handler); break;
            case 28 : TripDetailsAvailablePresenter.G(t, handler); break;
            default : TripDetailsCompletedPresenter.h(t, handler); break;
        }
    }

    /**
     * Called when the instance is used as a mapping Function; whatever the target returns becomes
     * the emitted item.
     */
    @Override
    public Object apply(Object t) {
        // Only 3, 4 and 10 have their own cases here. Every other selector, including those
        // handled by accept, reaches ReturnItemsInteractor.g. For example, selector 10 returns
        // OrdersToPickupPresenter.n(t, handler).
        switch (selector) {
            case 3 : return DeliveryProgressPresenter.j(t, handler);
            case 4 : return DeliveryChecklistInteractor.h(t, handler);
            case 10 : return OrdersToPickupPresenter.n(t, handler);
            default : return ReturnItemsInteractor.g(t, handler);
        }
    }
}
