/*
 * Adapts a Kotlin one-argument function into an RxJava Function and Consumer. The handlers span
 * home trips, notifications, incentives, account management, offers, onboarding, settings and
 * delivery screens. Both methods switch on kind and hand the emitted value and the wrapped
 * function to a static handler. apply returns the handler's result, while accept only calls it.
 * Many kinds share one handler in each method, so a kind's explicit case label does not guarantee
 * a dedicated target.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.features.inapp.NotificationsInteractor;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsPresenter;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountPresenter;
import com.miroro.sparkdriver.features.myZone.MyZoneInteractor;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersInteractor;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.settings.SettingsListInteractor;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsInteractor;

import kotlin.jvm.functions.Function1;

// Forwards Rx consumer and mapper callbacks to the static handler picked by kind.
public final class HomePresenterConsumerDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    /**
     * Read by both methods. For example, kind 14 reaches applyTriggerNotification when the stream
     * calls apply, but callSendReason4 when it calls accept.
     */
    public final int kind;
    /**
     * Passed unchanged to each handler as the second argument.
     */
    public final Function1 function;

    /**
     * The constructor takes kind first, matching the other one-argument dispatchers.
     */
    public HomePresenterConsumerDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Labels may appear in any order in a Java switch. Placing 14 before 6 and 13 and 25 after
        // default changes nothing about which case matches.
        switch (i) {
            case 14:
                Object objApplyTriggerNotification = PushNotificationInteractor.applyTriggerNotification(obj, function1);
                return objApplyTriggerNotification;
            case 6:
                Object objApplyFunction = NotificationsInteractor.applyFunction(obj, function1);
                return objApplyFunction;
            // These grouped labels lead into the same block as default, as do 0–5 and 8, which are
            // not listed. Giving one of them its own mapper means moving it out of this group and
            // adding its own return.
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 26:
            default:
                // Every kind except 6, 13, 14 and 25 reaches mapDriverFullName, whose result
                // becomes the mapped item.
                Object objMapDriverFullName = TrainingCertificationInteractor.mapDriverFullName(obj, function1);
                return objMapDriverFullName;
            case 13:
                Object objApplyToSingle = MyZoneInteractor.applyToSingle(obj, function1);
                return objApplyToSingle;
            case 25:
                Object objApplySignOutMapper = SettingsListInteractor.applySignOutMapper(obj, function1);
                return objApplySignOutMapper;
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Only kinds 0–5, 7–12, 15–24, 26 and 28 reach a handler other than callSendReason4.
        switch (i) {
            case 0:
                HomeTripsPresenter.acceptChainTripDetailsCancellation2(obj, function1);
                break;
            case 1:
                HomeTripsPresenter.notifyCancelledTaskLocation(obj, function1);
                break;
            case 2:
                HomeTripsPresenter.acceptPrePickupCancellation(obj, function1);
                break;
            case 3:
                HomeTripsPresenter.dispatchRefreshDataFromServerIfAllowed(obj, function1);
                break;
            case 4:
                HomeTripsPresenter.dispatchChainingLiteListCompleted(obj, function1);
                break;
            case 5:
                HomeTripsPresenter.dispatchHandleTripLiteResponse(obj, function1);
                break;
            // Kinds 6, 13 and 14 share default. Together with the explicit 25 and 27 cases and any
            // value outside 0–28, they all call callSendReason4.
            case 6:
            case 13:
            case 14:
            default:
                DeliveryDetailsInteractor.callSendReason4(obj, function1);
                break;
            // Each case breaks, so exactly one handler runs per value.
            case 7:
                NotificationsRepository.acceptUnReadCount(obj, function1);
                break;
            case 8:
                IncentiveDetailsPresenter.invokeEarnedAndExpiredSuccessCallback(obj, function1);
                break;
            case 9:
                LoginPresenter.invokeValidateLoginTypeCallback(obj, function1);
                break;
            case 10:
                RecoveryPasswordPresenter.invokeSendSubscribeCallback(obj, function1);
                break;
            case 11:
                DeleteAccountPresenter.forwardTimerTick(obj, function1);
                break;
            case 12:
                ManageAccountPresenter.acceptSuccess(obj, function1);
                break;
            case 15:
                OfferForecastPresenter.invokeProgressStart(obj, function1);
                break;
            case 16:
                AvailableOffersInteractor.invokeOffersCallback(obj, function1);
                break;
            case 17:
                AvailableOffersPresenter.invokeAcceptCallback(obj, function1);
                break;
            case 18:
                AvailableOffersPresenter.invokeTripDetailChainResultHandler(obj, function1);
                break;
            case 19:
                AvailableOffersPresenter.invokeAcceptOfferCallback(obj, function1);
                break;
            case 20:
                CompletedTripsPresenter.invokeLoadMoreCompletedTripsError(obj, function1);
                break;
            case 21:
                HomeSetupPresenter.acceptDriverResponse(obj, function1);
                break;
            case 22:
                TermsConditionsInteractor.callAcceptV1Function(obj, function1);
                break;
            case 23:
                ParkingNumberPresenter.invokeSubmitChainCompletionFunction(obj, function1);
                break;
            case 24:
                NotificationDiagnosticsPresenter.dispatchTokenInfoEight(obj, function1);
                break;
            case 25:
                // Kind 25 calls the same handler as default even though apply gives it
                // applySignOutMapper, so its Consumer and Function routes differ.
                DeliveryDetailsInteractor.callSendReason4(obj, function1);
                break;
            case 26:
                SplashPresenter.invokeTermsCheckSuccess(obj, function1);
                break;
            case 27:
                // Kind 27 calls the same handler as default as well. Changing default would not
                // affect 25 or 27, because they name the handler directly.
                DeliveryDetailsInteractor.callSendReason4(obj, function1);
                break;
            case 28:
                // Kind 28 is the last explicit case. Kind 29 and higher fall back to
                // callSendReason4.
                ConfirmArrivalPresenter.applyValidateArrivalErrorConsumer(obj, function1);
                break;
        }
    }
}
