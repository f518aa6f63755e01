/*
 * Bundles many small Rx callbacks into one class: a kind number fixed at construction picks which
 * static helper receives the emitted value together with the stored Kotlin lambda. The same object
 * can serve as a Consumer, where accept forwards the value and returns nothing, or as a Function,
 * where apply forwards it and returns the helper's result. The two switches cover different sets
 * of kinds and each has a default branch, so any kind reaches some helper in either method; the
 * caller has to pair a kind with the interface it uses the object through.
 */
package com.miroro.sparkdriver.features.login.enter_code;

import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordInteractor;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.TrainingWebViewPresenter;
import com.miroro.sparkdriver.features.trips.CallCustomerPresenter;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsInteractor;
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Routes an Rx consumer or mapper callback to the presenter or interactor selected by kind.
public final class CallbackDispatcher
implements Consumer,
Function {
    /**
     * Chosen once and never changed, so one instance always routes to the same helper; accept
     * lists 0, 1, 5 to 10, 12 to 14 and 16 to 28, and apply lists 2, 3, 4 and 11.
     */
    public final int kind;
    /**
     * Passed unchanged to the selected helper as its second argument; the dispatcher never calls
     * it itself.
     */
    public final Function1 action;

    /**
     * Stores both arguments without checking them; no kind value is rejected, because both
     * switches end in a default branch.
     */
    public CallbackDispatcher(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Declared without a throws clause, which narrows Rx's Consumer.accept, so the helpers it
     * calls cannot declare checked exceptions; unchecked ones propagate out of accept to the Rx
     * caller.
     */
    @Override
    public void accept(Object object) {
        // Each case returns right after its call, so exactly one helper runs per value.
        switch (this.kind) {
            case 0: {
                EnterCodePresenter.invokeOnNext(object, this.action);
                return;
            }
            case 1: {
                RecoveryPasswordInteractor.invokeResultCallback(object, this.action);
                return;
            }
            case 5: {
                CompletedTripsPresenter.invokeLoadMoreCompletedTripsSubscribe(object, this.action);
                return;
            }
            case 6: {
                HomeSetupPresenter.acceptOnboardingScreenResult(object, this.action);
                return;
            }
            case 7: {
                UserAcknowledgementBottomSheetPresenter.acceptValue(object, this.action);
                return;
            }
            case 8: {
                ParkingNumberPresenter.invokeFetchChainErrorFunction(object, this.action);
                return;
            }
            case 9: {
                NotificationDiagnosticsPresenter.dispatchTokenInfoSeven(object, this.action);
                return;
            }
            case 10: {
                SplashPresenter.invokeNdaCheck(object, this.action);
                return;
            }
            case 12: {
                TrainingWebViewPresenter.applyFunctionOnce(object, this.action);
                return;
            }
            case 13: {
                CallCustomerPresenter.invokeCallCustomerConsumer(object, this.action);
                return;
            }
            case 14: {
                BaseScanItemsInteractor.acceptSelectedOrderData(object, this.action);
                return;
            }
            case 16: {
                ConfirmArrivalPresenter.applyValidateArrivalConsumer(object, this.action);
                return;
            }
            case 17: {
                DeliveryDetailsInteractor.callSendReason3(object, this.action);
                return;
            }
            case 18: {
                DeliveryDetailsOrderDetailsInteractor.invokeTaskConsumer(object, this.action);
                return;
            }
            case 19: {
                // Kinds 19 and 20 both go to DeliveryProgressPresenter but to different helpers,
                // so the kind and not the target class tells them apart; the same holds for 21 and
                // 22 and for 23 and 24.
                DeliveryProgressPresenter.dispatchDropOff25(object, this.action);
                return;
            }
            case 20: {
                DeliveryProgressPresenter.dispatchAlcoholLicenseInfo33(object, this.action);
                return;
            }
            case 21: {
                DeliveryChecklistPresenter.invokeLoadToteListInitialCallback(object, this.action);
                return;
            }
            case 22: {
                DeliveryChecklistPresenter.invokeChecklistConsumer(object, this.action);
                return;
            }
            case 23: {
                NewTripPresenter.runCancelledTaskThirdStep(object, this.action);
                return;
            }
            case 24: {
                NewTripPresenter.runPostPickupCancelledOrderStep(object, this.action);
                return;
            }
            case 25: {
                TripFlowRouter.acceptColdChainTimerStep(object, this.action);
                return;
            }
            case 26: {
                OrdersToPickupPresenter.invokeRetrievePickStatusResponseAction(object, this.action);
                return;
            }
            case 27: {
                DigitalDeliveryIdTypePresenter.invokeIdTypeListChangedError(object, this.action);
                return;
            }
            case 28: {
                DigitalDeliveryTaskValidationPresenter.invokeLoadFailedConsumer(object, this.action);
                return;
            }
            // Catches every kind not listed above, including 2, 3, 4, 11, 15, anything above 28
            // and anything below 0; for example, kind 15 sent through accept reaches
            // callLoadReturnableItemsError.
            default: {
                ReturnOrderItemsPresenter.callLoadReturnableItemsError(object, this.action);
                return;
            }
        }
    }

    /**
     * Returns the helper's result as an Object with no cast or check, so the type a caller gets
     * back depends on which kind it built the dispatcher with.
     */
    @Override
    public Object apply(Object object) {
        switch (this.kind) {
            case 2: {
                return DeleteAccountPresenter.mapTimerTick(object, this.action);
            }
            case 3: {
                return PushNotificationInteractor.applyGenerateAndSendToken(object, this.action);
            }
            case 4: {
                return OfferForecastPresenter.invokeBusyHoursMapper(object, this.action);
            }
            case 11: {
                return TrainingCertificationInteractor.adaptManualCertificateSingle(object, this.action);
            }
            // Takes every kind other than 2, 3, 4 and 11, so a consumer kind such as 0, if used
            // through apply, also ends up in applyCompleteTripMapper.
            default: {
                return CompleteTripInteractor.applyCompleteTripMapper(object, this.action);
            }
        }
    }
}
