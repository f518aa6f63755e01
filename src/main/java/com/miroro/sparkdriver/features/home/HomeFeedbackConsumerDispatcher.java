/*
 * Adapts a Kotlin one-argument function into an RxJava Function and Consumer shared by many
 * screens: login, incentives, onboarding, settings, delivery and feedback. Both methods switch on
 * the same kind and pass the emitted value plus the wrapped function to one static handler. apply
 * returns that handler's result as the mapped item, while accept only makes the call. The kinds
 * with their own apply case (7, 12, 14, 23, 24) have no accept case. Used as a Consumer, those
 * kinds fall through to the accept default.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsPresenter;
import com.miroro.sparkdriver.features.incentives.IncentiveRepository;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter;
import com.miroro.sparkdriver.features.login.login.LoginInteractor;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountInteractor;
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker;
import com.miroro.sparkdriver.features.offers.ui.AvailableOfferItemList;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.splash.SplashInteractor;
import com.miroro.sparkdriver.features.takepicture.TakePicturePresenter;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;

import kotlin.jvm.functions.Function1;

// Forwards Rx consumer and mapper callbacks to the static handler picked by kind.
public final class HomeFeedbackConsumerDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    /**
     * Read by both apply and accept and never reassigned. An instance therefore keeps routing to
     * the same pair of handlers for its whole life.
     */
    public final int kind;
    /**
     * Handed to every handler as the second argument, after the emitted value, exactly as stored
     * here.
     */
    public final Function1 function;

    /**
     * Kind comes first and the function second. Swapping them would not compile, since the types
     * differ, but it is the reverse of HomeBiFunctionDispatcher's constructor.
     */
    public HomeFeedbackConsumerDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Only kinds 7, 12, 14, 23 and 24 have their own mapper. Any other value, for example 0 or
        // 26, falls to default. A new mapper kind needs its own case placed ahead of default.
        switch (i) {
            case 7:
                Object objApplyDriverStep = LoginInteractor.applyDriverStep(obj, function1);
                return objApplyDriverStep;
            case 12:
                Object objMapExpiryTime = AvailableOfferItemList.ViewHolder.mapExpiryTime(obj, function1);
                return objMapExpiryTime;
            case 14:
                Object objApplyToAcceptStatus = TermsConditionsInteractor.applyToAcceptStatus(obj, function1);
                return objApplyToAcceptStatus;
            case 23:
                Object objInvokeGetTaskFunction = DeliveryDetailsOrderDetailsInteractor.invokeGetTaskFunction(obj, function1);
                return objInvokeGetTaskFunction;
            case 24:
                Object objApplyContactSingle = DriverCommunicationInteractor.applyContactSingle(obj, function1);
                return objApplyContactSingle;
            default:
                // Reached by every kind except the five above. The result of
                // invokeResizePhotoFirstSingleCallback becomes the mapped item.
                Object objInvokeResizePhotoFirstSingleCallback = DeliveryChecklistPresenter.invokeResizePhotoFirstSingleCallback(obj, function1);
                return objInvokeResizePhotoFirstSingleCallback;
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Cases cover 0–6, 8–11, 13, 15–22, 25, 27 and 28. Kinds 7, 12, 14, 23, 24 and 26, and
        // anything below 0 or above 28, reach the FeedbackPresenter default.
        switch (i) {
            case 0:
                HomeTripsPresenter.dispatchHealthcareInsuranceData(obj, function1);
                // Each case ends with break. Dropping one would let control fall into the next
                // case and run a second, unrelated handler with the same value.
                break;
            case 1:
                HomeTripsPresenter.acceptChainingTripLite(obj, function1);
                break;
            case 2:
                HomeTripsPresenter.dispatchFetchTripLiteList(obj, function1);
                break;
            case 3:
                // From here on, the handlers belong to other features, so this dispatcher is
                // shared well beyond the home screen.
                PersonaInteractor.relayGetStatusCallback1(obj, function1);
                break;
            case 4:
                NotificationDetailsPresenter.invokeSuccessConsumer(obj, function1);
                break;
            case 5:
                IncentiveRepository.acceptIncentiveHistoryListError(obj, function1);
                break;
            case 6:
                IncentiveHistoryPresenter.dispatchLoadMoreSubscription(obj, function1);
                break;
            case 8:
                LoginPresenter.invokeTermsCheckCallback(obj, function1);
                break;
            case 9:
                DeleteAccountPresenter.forwardResendResult(obj, function1);
                break;
            case 10:
                ManageAccountInteractor.acceptReasonCodeResult(obj, function1);
                break;
            case 11:
                SubmitNotificationTokenWorker.applyCallback(obj, function1);
                break;
            case 13:
                CreatePasswordPresenter.invokeOnSuccess(obj, function1);
                break;
            case 15:
                TermsConditionsPresenter.consumeAcceptError(obj, function1);
                break;
            case 16:
                ParkingNumberPresenter.invokeSetupNotifyErrorFunction(obj, function1);
                break;
            case 17:
                ResourcesHubPresenter.invokeResourcesConsumer(obj, function1);
                break;
            case 18:
                NotificationDiagnosticsPresenter.dispatchSparkSettingsSeventeen(obj, function1);
                break;
            case 19:
                SplashInteractor.invokeSignOutCallback(obj, function1);
                break;
            case 20:
                TakePicturePresenter.consumeValue(obj, function1);
                break;
            case 21:
                ManualEntryCertificationInfoPresenter.applySubmitSuccess(obj, function1);
                break;
            case 22:
                DeliveryDetailsPresenter.dispatchReturnedItemsResult(obj, function1);
                break;
            case 25:
                // Kind 26 has no case between 25 and 27, so a dispatcher built with 26 sends its
                // value to the default handler below.
                DeliveryNextTaskPresenter.dispatchOrderItemsLabelEvent(obj, function1);
                break;
            case 27:
                // DeliveryChecklistPresenter is also the apply default. A kind such as 26
                // therefore reaches DeliveryChecklistPresenter as a Function but FeedbackPresenter
                // as a Consumer.
                DeliveryChecklistPresenter.invokeCallButtonClickedThirdCallback(obj, function1);
                break;
            case 28:
                EndTripPresenter.forwardCompleteTripResult(obj, function1);
                break;
            default:
                // Also catches the apply-only kinds. For example, kind 7 used as a Consumer ends
                // here rather than in LoginInteractor.
                FeedbackPresenter.invokeSurveySubmittedErrorConsumer(obj, function1);
                break;
        }
    }
}
