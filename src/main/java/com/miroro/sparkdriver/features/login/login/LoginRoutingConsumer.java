/*
 * One class that can act as either an RxJava Consumer or an RxJava Function. The kind fixed at
 * construction picks which static helper receives the emitted value together with the stored
 * Kotlin Function1 callback. accept and apply use separate case tables, so the same kind can mean
 * different helpers depending on which interface RxJava calls. Both fields are final, so the
 * routing of an instance never changes.
 */
package com.miroro.sparkdriver.features.login.login;

import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.myZone.MyZoneInteractor;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersInteractor;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.training.TrainingWebViewPresenter;
import com.miroro.sparkdriver.features.trips.NewTripInteractor;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistInteractor;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class LoginRoutingConsumer implements Consumer, Function {
    /**
     * Callback handed unchanged to whichever helper the kind selects; it is never invoked here
     * directly.
     */
    public final /* synthetic */ Function1 callback;
    /**
     * Selector for both case tables; values outside a table fall to that table's default branch.
     */
    public final /* synthetic */ int kind;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Only kinds 2 and 4 have explicit Function targets. Any other kind, including those used
        // by accept such as 0 or 19, maps through
        // TrainingCertificationInteractor.adaptCredentialsSingle.
        Function1 function1 = this.callback;
        // apply returns the helper's result, which RxJava then passes on in place of the input
        // value.
        switch (this.kind) {
            case 2:
                return MyZoneInteractor.applyToDeliveryStore(obj, function1);
            case 4:
                return AvailableOffersInteractor.mapWithFunction(obj, function1);
            default:
                return TrainingCertificationInteractor.adaptCredentialsSingle(obj, function1);
        }
    }

    /**
     * Arguments come as kind then callback, the reverse of the field declaration order. No
     * validation is done, so any int is accepted and only decides routing later.
     */
    public /* synthetic */ LoginRoutingConsumer(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // For example, new LoginRoutingConsumer(19, f).accept(x) calls
        // DeliveryProgressPresenter.dispatchColdChainExpiryTimer55(x, f) and returns nothing to
        // the stream.
        Function1 function1 = this.callback;
        // Kinds 2, 4 and 11 have no case in this table, so they, together with any unknown value,
        // reach the default ReturnOrderItemsPresenter branch.
        switch (this.kind) {
            case 0:
                LoginPresenter.invokeValidateLoginErrorCallback(obj, function1);
                return;
            case 1:
                DeleteAccountPresenter.forwardSelectionSubscribe(obj, function1);
                return;
            case 3:
                PushNotificationInteractor.consumeTriggerResult(obj, function1);
                return;
            case 5:
                // Kinds 5 and 6 both target AvailableOffersPresenter but different helpers, so
                // swapping the two numbers swaps which handler runs.
                AvailableOffersPresenter.invokeTripDetailsLiteFetchHandler(obj, function1);
                return;
            case 6:
                AvailableOffersPresenter.invokeAcceptResultHandler(obj, function1);
                return;
            case 7:
                CompletedTripsPresenter.invokeOpenTripDetail(obj, function1);
                return;
            case 8:
                HomeSetupPresenter.acceptDriverResult(obj, function1);
                return;
            case 9:
                NotificationDiagnosticsPresenter.dispatchDeviceModelInfoOne(obj, function1);
                return;
            case 10:
                SplashPresenter.invokeTermsCheckError(obj, function1);
                return;
            case 12:
                TrainingCertificationPresenter.notifyDriverSignatureResult(obj, function1);
                return;
            case 13:
                TrainingWebViewPresenter.applyFunction(obj, function1);
                return;
            case 14:
                NewTripInteractor.invokeEnrouteSuccessCallback(obj, function1);
                return;
            case 15:
                BaseScanItemsPresenter.runToteListCallbackEight(obj, function1);
                return;
            case 16:
                ConfirmArrivalPresenter.applyLoadTripConsumer(obj, function1);
                return;
            case 17:
                DeliveryDetailsOrderDetailsPresenter.acceptStoreNameFailure(obj, function1);
                return;
            case 18:
                FreelancerDeliveryDetailsSummaryPresenter.forwardToHandler(obj, function1);
                return;
            case 19:
                // Kinds 19 and 20 are both DeliveryProgressPresenter helpers, and each kind is a
                // separate route even when the class repeats.
                DeliveryProgressPresenter.dispatchColdChainExpiryTimer55(obj, function1);
                return;
            case 20:
                DeliveryProgressPresenter.dispatchShuffleButton6(obj, function1);
                return;
            case 21:
                DeliveryChecklistInteractor.invokeConfirmDeliveryConsumer(obj, function1);
                return;
            case 22:
                ReturnLabelScanPresenter.invokeFunctionWithSubscription(obj, function1);
                return;
            case 23:
                FeedbackPresenter.invokeLoadDataConsumer(obj, function1);
                return;
            case 24:
                SurveyPresenter.forwardSubmitAction(obj, function1);
                return;
            case 25:
                NewTripPresenter.runPostPickupCancelledOrderSecondStep(obj, function1);
                return;
            case 26:
                TripFlowRouter.acceptAnalyzeTaskStatus(obj, function1);
                return;
            case 27:
                // Kinds 27 and 28 likewise split OrdersToPickupPresenter between two helpers.
                OrdersToPickupPresenter.invokeParkingViewClickAction(obj, function1);
                return;
            case 28:
                OrdersToPickupPresenter.invokeLoadTripStartDeliveryAction(obj, function1);
                return;
            // Reached by every kind without its own case, not only the highest number.
            default:
                ReturnOrderItemsPresenter.callCancelReturnItemsError(obj, function1);
                return;
        }
    }
}
