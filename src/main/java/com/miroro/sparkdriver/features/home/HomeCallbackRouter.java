/*
 * Forwards values from RxJava streams to static handlers across many features, choosing the
 * handler by an integer supplied at construction and passing along a stored Kotlin Function1.
 * accept runs a handler for its side effects, while apply returns the handler's result to the next
 * operator in the chain. Both fields are final and read on every call, so an instance's routing
 * never changes once it is built. The integers given a case in accept never overlap those given a
 * case in apply, so the index together with the interface the caller uses picks exactly one
 * handler.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.features.idVerification.persona.PersonaPresenter;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsInteractor;
import com.miroro.sparkdriver.features.login.login.LoginInteractor;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodePresenter;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsPresenter;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.splash.SplashInteractor;
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsPresenter;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrderToPickupInteractor;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Serves as both Consumer and Function, letting one constructor replace either a subscribe
 * callback or a mapping step.
 */
public final class HomeCallbackRouter implements Consumer, Function {
    /**
     * Read again by every accept and apply call; because it is final, concurrent emissions all see
     * the same value.
     */
    public final int dispatchIndex;
    /**
     * Handed unchanged to the selected handler as its second argument.
     */
    public final Function1 callback;

    public HomeCallbackRouter(int i, Function1 function1) {
        this.dispatchIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.dispatchIndex;
        Function1 function1 = this.callback;
        // The cases in accept are 0 to 2, 4 to 9, 11 to 13, 16, 19 to 21, 23 to 25, 27 and 28. For
        // example, an instance built with 12 sends each value to
        // NotificationDiagnosticsPresenter.dispatchDeviceSettingsNine, and one built with 13 sends
        // it to dispatchSparkSettingsNineteen on that same presenter.
        switch (i) {
            case 0:
                HomeTripsPresenter.dispatchNavigateToTripDetails(obj, function1);
                return;
            case 1:
                HomeTripsPresenter.onTripLiteListFetched(obj, function1);
                return;
            case 2:
                PersonaPresenter.invokeClearCacheConsumer(obj, function1);
                return;
            case 4:
                IncentiveDetailsInteractor.invokeIncentiveDetailsConsumer(obj, function1);
                return;
            case 5:
                LoginInteractor.acceptHandleUserResponse(obj, function1);
                return;
            case 6:
                ResetPasswordUsingCodePresenter.acceptSuccess(obj, function1);
                return;
            case 7:
                MyMetricsPresenter.invokeOnSuccessCallback(obj, function1);
                return;
            case 8:
                PushNotificationInteractor.consumeAmendFetchRequested(obj, function1);
                return;
            case 9:
                CompletedTripsPresenter.invokeLoadCompletedTrips(obj, function1);
                return;
            case 11:
                UserAcknowledgementBottomSheetPresenter.acceptInitialResult(obj, function1);
                return;
            case 12:
                NotificationDiagnosticsPresenter.dispatchDeviceSettingsNine(obj, function1);
                return;
            case 13:
                NotificationDiagnosticsPresenter.dispatchSparkSettingsNineteen(obj, function1);
                return;
            case 16:
                ConfirmArrivalPresenter.applyReloadPickStatusResultConsumer(obj, function1);
                return;
            case 19:
                DeliveryNextTaskPresenter.dispatchDeliveryStartEvent(obj, function1);
                return;
            case 20:
                DeliveryProgressPresenter.dispatchConfirmArrived20(obj, function1);
                return;
            case 21:
                DeliveryChecklistPresenter.invokeReturnSelectedFirstCallback(obj, function1);
                return;
            case 23:
                SelectOptionsPresenter.invokeSelectOptionsConsumer(obj, function1);
                return;
            case 24:
                EndTripPresenter.forwardAttachViewError(obj, function1);
                return;
            case 25:
                NewTripPresenter.runChatMenuItemHandler(obj, function1);
                return;
            case 27:
                DigitalDeliveryTaskValidationPresenter.invokeSignResultConsumer(obj, function1);
                return;
            case 28:
                OrderReassignedPresenter.acceptProcessReassignment(obj, function1);
                return;
            // Numbers without a case above, including 26, 29 and negative values, end here.
            default:
                ReturnOrderItemsPresenter.callOnContactCustomerBtnError(obj, function1);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.dispatchIndex;
        Function1 function1 = this.callback;
        // The cases in apply are 3, 10, 14, 15, 17, 18 and 22. Each handler's result flows back to
        // the calling operator without any change here.
        switch (i) {
            case 3:
                return NotificationsRepository.applyNotificationMapper(obj, function1);
            case 10:
                return TermsConditionsInteractor.applyToRejectCompletable(obj, function1);
            case 14:
                return SplashInteractor.mapLogoutResponse(obj, function1);
            case 15:
                return CompleteTripInteractor.invokeCompleteTripLocal(obj, function1);
            case 17:
                return DeliveryDetailsInteractor.callProceedToProofOfDelivery0(obj, function1);
            case 18:
                return DriverCommunicationInteractor.mapContactInfo(obj, function1);
            // DeliveryChecklistPresenter appears in both switches: index 21 in accept and index 22
            // here reach different methods on it.
            case 22:
                return DeliveryChecklistPresenter.invokeResizePhotoThirdSingleCallback(obj, function1);
            // Taken by 26 and by every other index not listed above, so the mapping falls to
            // OrderToPickupInteractor.applyLoadData.
            default:
                return OrderToPickupInteractor.applyLoadData(obj, function1);
        }
    }
}
