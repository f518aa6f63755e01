/*
 * Adapts a Kotlin one-argument function into an RxJava Function and Consumer for home trips,
 * identity status, notifications, incentives, login, zones and delivery progress. Both methods
 * switch on kind and pass the emitted value and the wrapped function to one static handler. apply
 * hands back the handler's result, while accept only calls it. The two tables are separate: the
 * mapper kinds 12, 20 and 22 have no accept case, and kind 24 has a case in neither method.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor;
import com.miroro.sparkdriver.features.inapp.NotificationsPresenter;
import com.miroro.sparkdriver.features.incentives.IncentiveRepository;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;
import com.miroro.sparkdriver.features.login.login.LoginInteractor;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeInteractor;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountInteractor;
import com.miroro.sparkdriver.features.myZone.MyZonePresenter;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.settings.SettingsListPresenter;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoPresenter;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressInteractor;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;

import kotlin.jvm.functions.Function1;

// Forwards Rx consumer and mapper callbacks to the static handler picked by kind.
public final class HomeMixedConsumerDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    /**
     * Stored once by the constructor and read by both methods. Its meaning depends on which
     * interface the stream invokes.
     */
    public final int kind;
    /**
     * Passed unchanged as the second argument to every handler, after the emitted value.
     */
    public final Function1 function;

    /**
     * The argument order is kind first, then function.
     */
    public HomeMixedConsumerDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Only kinds 12, 20 and 22 have their own mapper. Any other value, such as 24 or 0, falls
        // to invokeTaskMapper.
        switch (i) {
            case 12:
                Object objApplySendDeleteAccountVerificationCode = ManageAccountInteractor.applySendDeleteAccountVerificationCode(obj, function1);
                return objApplySendDeleteAccountVerificationCode;
            case 20:
                Object objMapCurrentTripResult = ReturnsUseCase.mapCurrentTripResult(obj, function1);
                return objMapCurrentTripResult;
            case 22:
                Object objApplyLoadTrip = ConfirmArrivalInteractor.applyLoadTrip(obj, function1);
                return objApplyLoadTrip;
            default:
                // This is the default for every kind except 12, 20 and 22, and its result is
                // returned as the mapped item.
                Object objInvokeTaskMapper = DeliveryDetailsOrderDetailsInteractor.invokeTaskMapper(obj, function1);
                return objInvokeTaskMapper;
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Cases cover 0–11, 13–19, 21, 23 and 25–28. Kinds 12, 20, 22 and 24, and anything outside
        // 0–28, reach dispatchCancellationTime41.
        switch (i) {
            case 0:
                HomeTripsPresenter.dispatchPrePickupCancellation(obj, function1);
                // Each case breaks before the next label. Without the break, the value would also
                // be handed to the following handler.
                break;
            case 1:
                HomeTripsPresenter.dispatchHomeChainingTripLiteDataAlt(obj, function1);
                break;
            case 2:
                HomeTripsPresenter.dispatchCancelledChainTripLocationAlt(obj, function1);
                break;
            case 3:
                HomeTripsPresenter.dispatchSetupStartTripChangedEvent(obj, function1);
                break;
            case 4:
                // Kinds 0–3 stay inside the home trips presenter; from 4 onward the targets move
                // to other features.
                PersonaInteractor.relayUpdateStatusCallback4(obj, function1);
                break;
            case 5:
                NotificationsPresenter.invokeFetchError(obj, function1);
                break;
            case 6:
                IncentiveRepository.acceptOngoingIncentiveListError(obj, function1);
                break;
            case 7:
                IncentiveHistoryPresenter.dispatchLoadMoreFailure(obj, function1);
                break;
            case 8:
                IncentiveListPresenter.invokeLoadIncentiveListDataSecond(obj, function1);
                break;
            case 9:
                LoginInteractor.applyLoginCallback(obj, function1);
                break;
            case 10:
                LoginPresenter.invokeGoLoginErrorCallback(obj, function1);
                break;
            case 11:
                // Kind 12 is skipped here because it is a mapper kind. As a Consumer it ends in
                // the default below.
                ResetPasswordUsingCodeInteractor.acceptSuccess(obj, function1);
                break;
            case 13:
                MyZonePresenter.invokeStoresErrorCallback(obj, function1);
                break;
            case 14:
                CreatePasswordPresenter.invokeOnError(obj, function1);
                break;
            case 15:
                TermsConditionsPresenter.consumeAcceptValue(obj, function1);
                break;
            case 16:
                ResourcesHubPresenter.invokeResourcesHandler(obj, function1);
                break;
            case 17:
                NotificationDiagnosticsPresenter.dispatchGooglePlayServicesSixteen(obj, function1);
                break;
            case 18:
                SettingsListPresenter.acceptSetUpItemClick(obj, function1);
                break;
            case 19:
                ManualEntryCertificationInfoPresenter.applyDriverNameSuccess(obj, function1);
                // Kind 20 is skipped for the same reason: it belongs to ReturnsUseCase in apply,
                // so here it goes to default.
                break;
            case 21:
                // Kinds 22 and 24 are also skipped. Kind 24 therefore reaches invokeTaskMapper as
                // a Function and dispatchCancellationTime41 as a Consumer.
                BaseScanItemsPresenter.runItemListCallbackThirteen(obj, function1);
                break;
            case 23:
                DeliveryDetailsPresenter.dispatchRejectStepReasonsResult(obj, function1);
                break;
            case 25:
                DeliveryDetailsOrderDetailsPresenter.acceptLoadDetailsConsumer(obj, function1);
                break;
            case 26:
                DeliveryNextTaskPresenter.dispatchAlcoholLicenseInfoError(obj, function1);
                break;
            case 27:
                DeliveryProgressInteractor.onDropOffError(obj, function1);
                break;
            case 28:
                // Kind 28 goes to dispatchLoadTripWithTasks0, while kind 29 or any higher value
                // goes to the default below.
                DeliveryProgressPresenter.dispatchLoadTripWithTasks0(obj, function1);
                break;
            default:
                // Also catches 12, 20, 22 and 24, so the same DeliveryProgressPresenter handler
                // receives values from several unrelated kinds.
                DeliveryProgressPresenter.dispatchCancellationTime41(obj, function1);
                break;
        }
    }
}
