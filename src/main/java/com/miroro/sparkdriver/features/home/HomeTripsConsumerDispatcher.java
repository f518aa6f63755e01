/*
 * Adapts a Kotlin one-argument function into an RxJava Function and Consumer for home trips,
 * identity status, notifications, incentives, login, account, onboarding, settings, arrival and
 * delivery screens. accept switches on kind to pick one static handler for the emitted value and
 * the wrapped function. apply ignores kind entirely and always uses the chaining-task mapper. An
 * instance built for any kind therefore maps values the same way when used as a Function.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor;
import com.miroro.sparkdriver.features.inapp.NotificationsPresenter;
import com.miroro.sparkdriver.features.incentives.IncentiveRepository;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.myZone.MyZonePresenter;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordInteractor;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.settings.SettingsListPresenter;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressInteractor;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;

import kotlin.jvm.functions.Function1;

// Forwards Rx consumer and mapper callbacks to the static handler picked by kind.
public final class HomeTripsConsumerDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    /**
     * Consulted only by accept. apply never reads it, so every instance behaves identically as a
     * mapper.
     */
    public final int kind;
    /**
     * Passed unchanged as the second argument to every handler, including the single mapper in
     * apply.
     */
    public final Function1 function;

    /**
     * The constructor takes kind first and the function second.
     */
    public HomeTripsConsumerDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // There is no switch here, so kinds 0 through 28 all return the result of
        // invokePopulateTaskForChainingFunction.
        Object objInvokePopulateTaskForChainingFunction = DeliveryDetailsOrderDetailsInteractor.invokePopulateTaskForChainingFunction(obj, this.function);
        return objInvokePopulateTaskForChainingFunction;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Cases cover 0–20 and 22–28. Kind 21 has no case, so it goes to default along with any
        // value outside 0–28.
        switch (i) {
            case 0:
                HomeTripsPresenter.dispatchSetupChainingTripDetailsChangedEvent(obj, function1);
                // Every case breaks before the next label. Removing a break would hand the same
                // value to a second handler.
                break;
            case 1:
                HomeTripsPresenter.acceptChainingTripLiteResponse(obj, function1);
                break;
            case 2:
                HomeTripsPresenter.acceptChainingTripDetailsLiteResult(obj, function1);
                break;
            case 3:
                HomeTripsPresenter.acceptStartTripChanged(obj, function1);
                break;
            case 4:
                // From kind 4 onward, the handlers belong to features outside the home trips
                // presenter.
                PersonaInteractor.relayUpdateStatusCallback3(obj, function1);
                break;
            case 5:
                NotificationsPresenter.invokeFetchSubscribe(obj, function1);
                break;
            case 6:
                IncentiveRepository.acceptOngoingIncentiveList(obj, function1);
                break;
            case 7:
                IncentiveListPresenter.invokeLoadIncentiveListDataThird(obj, function1);
                break;
            case 8:
                LoginPresenter.invokeGoLoginResultCallback(obj, function1);
                break;
            case 9:
                DeleteAccountPresenter.forwardDeleteCallback(obj, function1);
                break;
            case 10:
                MyZonePresenter.invokeStoresSuccessCallback(obj, function1);
                break;
            case 11:
                CreatePasswordInteractor.invokeError(obj, function1);
                break;
            case 12:
                TermsConditionsPresenter.consumeNdaCheckError(obj, function1);
                break;
            case 13:
                ParkingNumberPresenter.invokeSubmitParkingNumberFunction(obj, function1);
                break;
            case 14:
                ResourcesHubPresenter.invokeResourcesCallback(obj, function1);
                break;
            case 15:
                NotificationDiagnosticsPresenter.dispatchGooglePlayServicesFifteen(obj, function1);
                break;
            case 16:
                SettingsListPresenter.acceptSetUpItemError(obj, function1);
                break;
            case 17:
                ManualEntryCertificationInfoPresenter.applyDriverNameFailure(obj, function1);
                break;
            case 18:
                ConfirmArrivalInteractor.acceptPickReadyStatus(obj, function1);
                break;
            case 19:
                ConfirmArrivalPresenter.applyConfirmArrivalConsumer(obj, function1);
                break;
            case 20:
                // Kind 20 is the last entry before the gap. A dispatcher built with 21 does not
                // reach DeliveryDetailsPresenter; it reaches the default handler.
                DeliveryDetailsPresenter.dispatchRejectStepResult(obj, function1);
                break;
            case 22:
                DeliveryDetailsOrderDetailsPresenter.acceptLoadDetailsCompletion(obj, function1);
                break;
            case 23:
                DeliveryNextTaskPresenter.dispatchRejectBottomSheetError(obj, function1);
                break;
            case 24:
                DeliveryProgressInteractor.onDropOffSuccess(obj, function1);
                break;
            case 25:
                DeliveryProgressPresenter.dispatchContactCustomer15(obj, function1);
                break;
            case 26:
                DeliveryProgressPresenter.dispatchCancellationTime40(obj, function1);
                break;
            case 27:
                // Kinds 27 and 28 and the default all target DeliveryChecklistPresenter, but each
                // calls a different handler method.
                DeliveryChecklistPresenter.invokeActionViewFirstCallback(obj, function1);
                break;
            case 28:
                DeliveryChecklistPresenter.invokeReturnLabelClickSecondCallback(obj, function1);
                break;
            default:
                // Reached by kind 21 and by any kind below 0 or above 28.
                DeliveryChecklistPresenter.invokeUnattendedAlertSecondCallback(obj, function1);
                break;
        }
    }
}
