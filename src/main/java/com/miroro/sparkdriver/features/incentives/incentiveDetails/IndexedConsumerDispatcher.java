/*
 * Adapts one object to the RxJava Consumer and Function interfaces and forwards each item to a
 * static handler in one of many presenters, interactors or activities. An instance carries a fixed
 * int selector and a fixed Kotlin one-argument function. apply and accept switch on the selector
 * and pass the item and that function on. The two switches have separate tables, so which target
 * runs depends both on the selector and on whether the instance is called as a Consumer or as a
 * mapping Function.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails;

import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter;
import com.miroro.sparkdriver.features.myZone.MyZoneActivity;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupInteractor;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.training.CredentialsSignaturePresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.trips.CallCustomerPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/* Routes an RxJava consumer or function call to the target selected by index. */
public final class IndexedConsumerDispatcher implements Consumer, Function {
    /**
     * Passed as-is as the second argument to every target; the class itself never invokes it.
     */
    public final Function1 callback;
    /**
     * Set once by the constructor and read by both switches. There is no range check, so unknown
     * values go to the default branch of whichever method runs.
     */
    public final int index;

    /**
     * Takes the selector first and the function second and stores both without checks.
     */
    public IndexedConsumerDispatcher(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Only 6, 7, 10 and 14 are routed by name; any other value returns
        // DeliveryDetailsOrderDetailsInteractor.c(obj, callback). Index 10, for instance, returns
        // NotificationDiagnosticsPresenter.f(obj, callback), while the same presenter's u method
        // is reached by index 9 through accept.
        switch (this.index) {
            case 6:
                return HomeSetupInteractor.e(obj, this.callback);
            case 7:
                return TermsConditionsInteractor.g(obj, this.callback);
            case 10:
                return NotificationDiagnosticsPresenter.f(obj, this.callback);
            case 14:
                return CallCustomerPresenter.d(obj, this.callback);
            default:
                return DeliveryDetailsOrderDetailsInteractor.c(obj, this.callback);
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Targets are only invoked here; nothing is returned. Index 23 calls NewTripPresenter.T
        // and index 24 calls NewTripPresenter.m, so neighbouring selectors can reach the same
        // class through different methods.
        switch (this.index) {
            case 0:
                IncentiveDetailsInteractor.a(obj, this.callback);
                return;
            case 1:
                IncentiveHistoryPresenter.g(obj, this.callback);
                return;
            case 2:
                MyZoneActivity.v(obj, this.callback);
                return;
            case 3:
                PushNotificationInteractor.b(obj, this.callback);
                return;
            case 4:
                OfferForecastPresenter.h(obj, this.callback);
                return;
            case 5:
                CompletedTripsPresenter.u(obj, this.callback);
                return;
            case 8:
                UserAcknowledgementBottomSheetPresenter.c(obj, this.callback);
                return;
            case 9:
                NotificationDiagnosticsPresenter.u(obj, this.callback);
                return;
            case 11:
                CredentialsSignaturePresenter.d(obj, this.callback);
                return;
            case 12:
                TrainingCertificationInteractor.i(obj, this.callback);
                return;
            case 13:
                TrainingCertificationPresenter.r(obj, this.callback);
                return;
            case 15:
                ConfirmArrivalPresenter.w(obj, this.callback);
                return;
            case 16:
                DeliveryDetailsInteractor.c(obj, this.callback);
                return;
            case 18:
                DeliveryNextTaskPresenter.c(obj, this.callback);
                return;
            case 19:
                DeliveryProgressPresenter.z(obj, this.callback);
                return;
            case 20:
                DeliveryProgressPresenter.o(obj, this.callback);
                return;
            case 21:
                DeliveryChecklistPresenter.H(obj, this.callback);
                return;
            case 22:
                SurveyPresenter.f(obj, this.callback);
                return;
            case 23:
                NewTripPresenter.T(obj, this.callback);
                return;
            case 24:
                NewTripPresenter.m(obj, this.callback);
                return;
            case 25:
                TripFlowRouter.q(obj, this.callback);
                return;
            case 26:
                DigitalDeliveryIdTypePresenter.e(obj, this.callback);
                return;
            case 27:
                DigitalDeliveryTaskValidationPresenter.q(obj, this.callback);
                return;
            case 28:
                OrderReassignedPresenter.d(obj, this.callback);
                return;
            // Runs ReturnOrderItemsPresenter.f for 29 and for any unlisted index. That covers 6,
            // 7, 10, 14 and 17, since none of them has an accept case. Index 17 also has no apply
            // case, so it reaches the default in both methods.
            default:
                ReturnOrderItemsPresenter.f(obj, this.callback);
                return;
        }
    }
}
