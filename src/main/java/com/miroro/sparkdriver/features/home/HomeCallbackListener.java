/*
 * Acts as a single callback object that forwards RxJava Consumer and Function calls, and Play
 * Services Task success results, to static handlers chosen by an integer set at construction. Each
 * call passes the emitted value together with the stored Kotlin Function1 to the chosen handler
 * and, for apply, returns that handler's result. The two final fields are the only state, so one
 * instance can be reused for many emissions. onSuccess ignores the index entirely, so any instance
 * used as an OnSuccessListener forwards to the same deep-link handler.
 */
package com.miroro.sparkdriver.features.home;

import com.google.android.gms.tasks.OnSuccessListener;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsPresenter;
import com.miroro.sparkdriver.features.incentives.IncentiveRepository;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;
import com.miroro.sparkdriver.features.login.login.LoginInteractor;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeInteractor;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountInteractor;
import com.miroro.sparkdriver.features.myZone.MyZonePresenter;
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.splash.SplashActivity;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoPresenter;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrderToPickupInteractor;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Adds OnSuccessListener to the Consumer and Function pair, which lets the same object be attached
 * to a Google Play Services Task as well as to Rx streams.
 */
public final class HomeCallbackListener implements Consumer, Function, OnSuccessListener {
    /**
     * Chooses the branch in accept and apply and stays fixed for the life of the instance;
     * onSuccess never reads it.
     */
    public final int dispatchIndex;
    /**
     * Passed as-is to every handler, including the one reached through onSuccess.
     */
    public final Function1 callback;

    public HomeCallbackListener(int i, Function1 function1) {
        this.dispatchIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.dispatchIndex;
        Function1 function1 = this.callback;
        // The cases with a body in accept (0 to 2, 4 to 6, 8 to 10, 12 to 14, 16 to 24, 26, 27)
        // never share a number with the apply cases (3, 7, 11, 25), and each returns right after
        // its one call. For example, index 22 sends the value to
        // DeliveryChecklistPresenter.invokeReturnOrderFirstCallback and index 23 sends it to
        // invokeSkipTakePhotoFirstCallback.
        switch (i) {
            case 0:
                HomeTripsPresenter.acceptTripLiteList(obj, function1);
                return;
            case 1:
                PersonaInteractor.relayUpdateStatusCallback5(obj, function1);
                return;
            case 2:
                NotificationDetailsPresenter.invokeConsumer(obj, function1);
                return;
            case 4:
                IncentiveListPresenter.invokeSetupLoadMoreClicked(obj, function1);
                return;
            case 5:
                LoginInteractor.applyLoginSuccessCallback(obj, function1);
                return;
            case 6:
                ResetPasswordUsingCodeInteractor.acceptFailure(obj, function1);
                return;
            case 8:
                MyZonePresenter.invokeZonalRefreshCallback(obj, function1);
                return;
            case 9:
                ReceiveNotificationWorker.invokeFunction2(obj, function1);
                return;
            case 10:
                CompletedTripsPresenter.invokeLoadInitialData(obj, function1);
                return;
            case 12:
                ParkingNumberPresenter.invokeSubmitChainInfoFunction(obj, function1);
                return;
            case 13:
                ResourcesHubPresenter.invokeResourcesHubConsumer(obj, function1);
                return;
            case 14:
                NotificationDiagnosticsPresenter.dispatchDeviceSettingsEleven(obj, function1);
                return;
            case 16:
                ManualEntryCertificationInfoPresenter.applySubmitRequest(obj, function1);
                return;
            case 17:
                BaseScanItemsPresenter.runItemListCallbackFourteen(obj, function1);
                return;
            case 18:
                ConfirmArrivalPresenter.applyConfirmArrivalResultConsumer(obj, function1);
                return;
            case 19:
                DeliveryDetailsPresenter.dispatchRejectStepError(obj, function1);
                return;
            case 20:
                DeliveryDetailsOrderDetailsInteractor.invokePopulateTaskErrorConsumer(obj, function1);
                return;
            case 21:
                DeliveryNextTaskPresenter.dispatchTripDetailsEvent(obj, function1);
                return;
            case 22:
                DeliveryChecklistPresenter.invokeReturnOrderFirstCallback(obj, function1);
                return;
            case 23:
                DeliveryChecklistPresenter.invokeSkipTakePhotoFirstCallback(obj, function1);
                return;
            case 24:
                FeedbackPresenter.invokeSurveySubmittedConsumer(obj, function1);
                return;
            case 26:
                NewTripPresenter.runCancelTasksSecondStep(obj, function1);
                return;
            case 27:
                NewTripPresenter.runCanceledTripStep(obj, function1);
                return;
            // Reached by 28 and by any other number with no case above, such as 15 or a negative
            // index.
            default:
                TripFlowRouter.acceptTaskStartedAnotherSessionRetry(obj, function1);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.dispatchIndex;
        Function1 function1 = this.callback;
        // Returns the handler's result unchanged to the Rx operator. RxJava 2 operators such as
        // map treat a null result as an error, so the handler must return a value.
        switch (i) {
            case 3:
                return IncentiveRepository.mapIncentiveHistoryList(obj, function1);
            case 7:
                return ManageAccountInteractor.applyDriverAccountDeletionEligibility(obj, function1);
            case 11:
                return TermsConditionsInteractor.applyToRejectStatus(obj, function1);
            case 25:
                return ItemScanInteractor.applyAsCompletable(obj, function1);
            // Every index except 3, 7, 11 and 25 lands here, so an instance built with an accept
            // index would reach OrderToPickupInteractor.applyDispatchTrip if it were passed to an
            // operator that takes a Function.
            default:
                return OrderToPickupInteractor.applyDispatchTrip(obj, function1);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Sends the result to SplashActivity.dispatchDeepLinkResult for every instance, whatever
        // its index. Play Services calls this listener only when the Task succeeds, not on failure
        // or cancellation.
        SplashActivity.dispatchDeepLinkResult(obj, this.callback);
    }
}
