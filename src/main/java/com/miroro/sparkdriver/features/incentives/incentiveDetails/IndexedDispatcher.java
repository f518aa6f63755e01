/*
 * Wraps a fixed selector and a Kotlin one-argument function so that one object can be passed to
 * RxJava as a Consumer or as a Function. accept and apply each look up the selector and forward
 * the incoming item, together with the stored function, to a static method on a presenter,
 * interactor, router or view holder. Across the two methods, every selector from 0 to 27 has a
 * named target exactly once. Values outside that range reach the default branch of whichever
 * method runs.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails;

import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.offers.ui.AvailableOfferItemList;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupInteractor;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.trips.CallCustomerPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistInteractor;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsPresenter;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInteractor;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/* Routes an RxJava consumer or function call to the target selected by index. */
public final class IndexedDispatcher implements Consumer, Function {
    /**
     * Forwarded unchanged as the second argument of every target call; this class only stores it.
     */
    public final Function1 callback;
    /**
     * Picks the branch in both methods. It is set once and is never range-checked.
     */
    public final int index;

    /**
     * Stores the selector and the function as given; neither one is checked.
     */
    public IndexedDispatcher(int index, Function1 function1) {
        this.index = index;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Index 4 calls the static c method on AvailableOfferItemList.ViewHolder, a nested class,
        // whereas the other cases call top-level classes. Indices 7 and 8 both go to
        // NotificationDiagnosticsPresenter, through x and through g.
        switch (this.index) {
            case 0:
                IncentiveDetailsInteractor.c(obj, this.callback);
                return;
            case 1:
                IncentiveHistoryPresenter.b(obj, this.callback);
                return;
            case 2:
                PushNotificationInteractor.c(obj, this.callback);
                return;
            case 3:
                CompletedTripsPresenter.d(obj, this.callback);
                return;
            case 4:
                AvailableOfferItemList.ViewHolder.c(obj, this.callback);
                return;
            case 5:
                HomeSetupInteractor.b(obj, this.callback);
                return;
            case 6:
                ParkingNumberPresenter.b(obj, this.callback);
                return;
            case 7:
                NotificationDiagnosticsPresenter.x(obj, this.callback);
                return;
            case 8:
                NotificationDiagnosticsPresenter.g(obj, this.callback);
                return;
            case 9:
                CallCustomerPresenter.e(obj, this.callback);
                return;
            case 10:
                ConfirmArrivalPresenter.j(obj, this.callback);
                return;
            case 13:
                DriverCommunicationInteractor.b(obj, this.callback);
                return;
            case 14:
                DeliveryNextTaskPresenter.h(obj, this.callback);
                return;
            case 15:
                DeliveryProgressPresenter.p(obj, this.callback);
                return;
            case 16:
                DeliveryChecklistInteractor.b(obj, this.callback);
                return;
            case 17:
                DeliveryChecklistPresenter.m(obj, this.callback);
                return;
            case 19:
                SelectOptionsPresenter.b(obj, this.callback);
                return;
            case 20:
                EndTripPresenter.h(obj, this.callback);
                return;
            case 21:
                NewTripPresenter.c(obj, this.callback);
                return;
            case 22:
                TripFlowRouter.a(obj, this.callback);
                return;
            case 23:
                DigitalDeliveryTaskValidationPresenter.m(obj, this.callback);
                return;
            case 25:
                ReturnOrderItemsPresenter.d(obj, this.callback);
                return;
            case 26:
                SelectReasonPresenter.h(obj, this.callback);
                return;
            // Runs ReturnItemsPresenter.s for any index without its own case here. That includes
            // 11, 12, 18, 24 and 27, whose targets sit in apply, and every value from 28 up or
            // below 0.
            default:
                ReturnItemsPresenter.s(obj, this.callback);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.index;
        // Index 27 is settled before the switch is reached, so it never gets to the default below.
        // For that index, CaptureAssociateInteractor.a(obj, callback) is returned.
        if (i == 27) {
            return CaptureAssociateInteractor.a(obj, this.callback);
        }
        // Indices 11, 12, 18 and 24 return their named target's result. Any other index except 27,
        // for example 5, returns PickupItemChecklistPresenter.e(obj, callback).
        switch (i) {
            case 11:
                return DeliveryDetailsInteractor.d(obj, this.callback);
            case 12:
                return DeliveryDetailsOrderDetailsInteractor.d(obj, this.callback);
            case 18:
                return DeliveryChecklistPresenter.N(obj, this.callback);
            case 24:
                return OrderReassignedPresenter.b(obj, this.callback);
            default:
                return PickupItemChecklistPresenter.e(obj, this.callback);
        }
    }
}
