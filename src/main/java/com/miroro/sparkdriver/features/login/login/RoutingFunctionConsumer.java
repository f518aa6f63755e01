/*
 * Same routing scheme as a combined Consumer and Function: a kind fixed at construction selects a
 * static helper, which gets the emitted value and the stored Kotlin Function1. apply and accept
 * keep separate case tables, so one instance routes to different helpers depending on which
 * interface RxJava invokes. Both fields are final, so an instance's route never changes.
 */
package com.miroro.sparkdriver.features.login.login;

import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountPresenter;
import com.miroro.sparkdriver.features.myZone.MyZoneInteractor;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersInteractor;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripInteractor;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubInteractor;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.settings.SettingsListInteractor;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.training.TrainingWebViewPresenter;
import com.miroro.sparkdriver.features.trips.NewTripInteractor;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationViewModel;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistInteractor;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RoutingFunctionConsumer implements Consumer, Function {
    /**
     * Passed untouched to the chosen helper; this class never calls it itself.
     */
    public final /* synthetic */ Function1 callback;
    /**
     * Integer route key shared by both case tables; unmatched values fall to each table's default.
     */
    public final /* synthetic */ int kind;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Only kind 6 goes to AvailableOffersInteractor.applyWithFunction. Every other kind, such
        // as 0 or 28, is mapped through CompletedTripInteractor.invokeFetchAsSingle, and its
        // result is returned to the stream.
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 6:
                return AvailableOffersInteractor.applyWithFunction(obj, function1);
            default:
                return CompletedTripInteractor.invokeFetchAsSingle(obj, function1);
        }
    }

    /**
     * Takes kind first and callback second, with no range check; an out-of-range kind is accepted
     * and only selects the default branches later.
     */
    public /* synthetic */ RoutingFunctionConsumer(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // For example, new RoutingFunctionConsumer(15, f).accept(x) calls
        // SettingsListInteractor.acceptSignOutResult(x, f). accept itself returns nothing and adds
        // no error handling, so an exception from the helper propagates to RxJava.
        Function1 function1 = this.callback;
        // Kinds 6 and 10 have no case here, so they, like any unknown value, run
        // DeliveryChecklistPresenter.invokeConfirmDropOffSecondCallback.
        switch (this.kind) {
            case 0:
                LoginPresenter.invokeValidateLoginCallback(obj, function1);
                return;
            case 1:
                DeleteAccountPresenter.forwardSelectionCallback(obj, function1);
                return;
            case 2:
                // Kinds 1 and 2 route to two different account presenters, DeleteAccountPresenter
                // and ManageAccountPresenter.
                ManageAccountPresenter.acceptError(obj, function1);
                return;
            case 3:
                MyZoneInteractor.acceptWithConsumer(obj, function1);
                return;
            case 4:
                PushNotificationInteractor.consumeTriggerError(obj, function1);
                return;
            case 5:
                OfferForecastPresenter.invokeHandleSuccess(obj, function1);
                return;
            case 7:
                // Kinds 7, 8 and 9 are three distinct AvailableOffersPresenter helpers, so
                // renumbering any of them changes which handler runs.
                AvailableOffersPresenter.invokeRejectChainEventResultHandler(obj, function1);
                return;
            case 8:
                AvailableOffersPresenter.invokeRejectNonChainingHandler(obj, function1);
                return;
            case 9:
                AvailableOffersPresenter.invokeRunAcceptCallback(obj, function1);
                return;
            case 11:
                CompletedTripsPresenter.invokeRefreshCompletedTrips(obj, function1);
                return;
            case 12:
                TermsConditionsInteractor.callRejectFunction(obj, function1);
                return;
            case 13:
                ResourcesHubInteractor.invokeErrorConsumer(obj, function1);
                return;
            case 14:
                NotificationDiagnosticsPresenter.dispatchDeviceModelInfoTwo(obj, function1);
                return;
            case 15:
                SettingsListInteractor.acceptSignOutResult(obj, function1);
                return;
            case 16:
                TrainingCertificationInteractor.invokeTrainingRequested(obj, function1);
                return;
            case 17:
                TrainingCertificationPresenter.notifyCredentialsLoadStart(obj, function1);
                return;
            case 18:
                TrainingWebViewPresenter.applyFunctionToSingle(obj, function1);
                return;
            case 19:
                NewTripInteractor.invokeEnrouteErrorCallback(obj, function1);
                return;
            case 20:
                BaseScanItemsPresenter.runStopDetailsCallbackZero(obj, function1);
                return;
            case 21:
                DeliveryDetailsPresenter.dispatchCspdProofOfDeliveryResult(obj, function1);
                return;
            case 22:
                AlcoholConfirmationViewModel.consumeNext(obj, function1);
                return;
            case 23:
                DeliveryDetailsOrderDetailsPresenter.acceptChainingLoad(obj, function1);
                return;
            case 24:
                DeliveryNextTaskInteractor.applyToError(obj, function1);
                return;
            case 25:
                RejectTaskPresenter.acceptDisplayCountResult(obj, function1);
                return;
            case 26:
                // Kinds 26 and 27 both target DeliveryProgressPresenter with different helpers.
                DeliveryProgressPresenter.dispatchOrderItemsLabel8(obj, function1);
                return;
            case 27:
                DeliveryProgressPresenter.dispatchShuffleButton7(obj, function1);
                return;
            case 28:
                // Kind 28 is the last explicit case; 29 and above go to the default below.
                DeliveryChecklistInteractor.invokeConfirmDeliveryCompletionConsumer(obj, function1);
                return;
            default:
                // Reached by kinds 6 and 10 as well as any value above 28 or below 0.
                DeliveryChecklistPresenter.invokeConfirmDropOffSecondCallback(obj, function1);
                return;
        }
    }
}
