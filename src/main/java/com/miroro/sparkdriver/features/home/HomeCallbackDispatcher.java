/*
 * Routes a single RxJava callback to one of many static handler methods, chosen by an integer
 * fixed at construction, so one class can stand in for many small Consumer or Function lambdas.
 * The constructor stores the index and a Kotlin Function1. Each accept or apply call reads both
 * fields and passes the incoming value, plus the Function1, to the handler for that index. The
 * integers with their own case in accept (0 to 5, 7, 9, 11 to 14, 17 to 24, 26 to 28) never
 * overlap those with a case in apply (6, 8, 10, 15, 16).
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsPresenter;
import com.miroro.sparkdriver.features.incentives.IncentiveRepository;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter;
import com.miroro.sparkdriver.features.login.login.LoginInteractor;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodePresenter;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountInteractor;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsPresenter;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.offers.ui.AvailableOfferItemList;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupInteractor;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.takepicture.TakePicturePresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoPresenter;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Implements both Consumer and Function so the same constructor serves subscribe callbacks and map
 * or flatMap style operators; the interface the caller hands the instance to decides which switch
 * runs.
 */
public final class HomeCallbackDispatcher implements Consumer, Function {
    /**
     * Selects the handler. It is set once and never changed, so every emission through one
     * instance goes to the same handler.
     */
    public final int dispatchIndex;
    /**
     * Forwarded untouched as the second argument to every handler; what it is used for depends on
     * the handler chosen.
     */
    public final Function1 callback;

    /**
     * No validation is done: any int is accepted, and an index without a case lands in the default
     * branch of whichever method is called.
     */
    public HomeCallbackDispatcher(int i, Function1 function1) {
        this.dispatchIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.dispatchIndex;
        Function1 function1 = this.callback;
        // Each case calls its handler and returns at once, so exactly one handler runs per value.
        // For example, an instance built with 22 sends each value to
        // ConfirmArrivalPresenter.applyContactCustomerConsumer, while one built with 23 sends it
        // to applyGotoNextStepsConsumer on the same presenter.
        switch (i) {
            case 0:
                HomeTripsPresenter.dispatchTripsLoaded(obj, function1);
                return;
            case 1:
                HomeTripsPresenter.dispatchTripDetailsNavigation(obj, function1);
                return;
            case 2:
                HomeTripsPresenter.dispatchStartOrResumeNormalTrip(obj, function1);
                return;
            case 3:
                HomeTripsPresenter.dispatchTripLiteList(obj, function1);
                return;
            case 4:
                PersonaInteractor.relayGetStatusCallback2(obj, function1);
                return;
            case 5:
                NotificationDetailsPresenter.invokeErrorConsumer(obj, function1);
                return;
            case 7:
                IncentiveHistoryPresenter.dispatchIncentiveListResponse(obj, function1);
                return;
            case 9:
                ResetPasswordUsingCodePresenter.acceptResponse(obj, function1);
                return;
            case 11:
                MyMetricsPresenter.invokeOnSubscribeCallback(obj, function1);
                return;
            case 12:
                PushNotificationInteractor.consumeTokenPostResult(obj, function1);
                return;
            case 13:
                CompletedTripsPresenter.invokeLoadCompletedTripsSubscribe(obj, function1);
                return;
            case 14:
                AvailableOfferItemList.ViewHolder.invokeExpiryConsumer(obj, function1);
                return;
            case 17:
                NotificationDiagnosticsPresenter.dispatchSparkSettingsEighteen(obj, function1);
                return;
            case 18:
                TakePicturePresenter.acceptValue(obj, function1);
                return;
            case 19:
                TrainingCertificationInteractor.invokeCustomerDetailsSubmitted(obj, function1);
                return;
            case 20:
                ManualEntryCertificationInfoPresenter.applySubmitFailure(obj, function1);
                return;
            case 21:
                BaseScanItemsPresenter.runToteListCallbackNine(obj, function1);
                return;
            case 22:
                ConfirmArrivalPresenter.applyContactCustomerConsumer(obj, function1);
                return;
            case 23:
                ConfirmArrivalPresenter.applyGotoNextStepsConsumer(obj, function1);
                return;
            case 24:
                DeliveryDetailsPresenter.dispatchSendReasonError(obj, function1);
                return;
            case 26:
                DriverCommunicationInteractor.acceptContactConsumer(obj, function1);
                return;
            case 27:
                DeliveryNextTaskPresenter.dispatchOrderItemsLabelClick(obj, function1);
                return;
            case 28:
                DeliveryProgressPresenter.dispatchReschedule10(obj, function1);
                return;
            // Catches every index with no case above, such as 25, 29 or a negative value, and
            // sends it to DeliveryProgressPresenter.dispatchContactCustomerClick16.
            default:
                DeliveryProgressPresenter.dispatchContactCustomerClick16(obj, function1);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.dispatchIndex;
        Function1 function1 = this.callback;
        // The handler's return value goes straight back to the Rx operator, with no wrapping.
        // RxJava 2 operators such as map treat a null result as an error, so the handler must
        // return a value.
        switch (i) {
            case 6:
                return IncentiveRepository.mapOngoingIncentiveDetails(obj, function1);
            case 8:
                return LoginInteractor.applyLoadLoginDataFlatMap(obj, function1);
            case 10:
                return ManageAccountInteractor.applyDeleteAccount(obj, function1);
            case 15:
                return HomeSetupInteractor.invokeUpdateDriverOnBoardingStatusChain(obj, function1);
            case 16:
                return TermsConditionsInteractor.applyToAcceptCompletable(obj, function1);
            // Every index other than 6, 8, 10, 15 and 16 ends here, including the ones that have
            // their own case in accept.
            default:
                return DeliveryDetailsOrderDetailsInteractor.invokeLoadDataFunction(obj, function1);
        }
    }
}
