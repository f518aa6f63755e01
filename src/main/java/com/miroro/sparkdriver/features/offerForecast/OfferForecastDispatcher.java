/*
 * Adapts one stored Kotlin Function1 to three RxJava callback interfaces, so a single class can
 * stand in a stream as a Consumer, a Function or a Predicate. The int index fixed at construction
 * picks which static helper gets each value, and that helper always receives the stored function
 * along with the value. accept and apply each switch on the index over their own set of values,
 * while test ignores it and always calls one predicate helper. Both fields are final, so an
 * instance keeps one route for its whole life and can be reused for every emission.
 */
package com.miroro.sparkdriver.features.offerForecast;

import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.offers.ui.AvailableOfferItemList;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.splash.SplashInteractor;
import com.miroro.sparkdriver.features.training.CredentialsSignaturePresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.trips.CallCustomerPresenter;
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsInteractor;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistInteractor;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Which interface the caller uses matters: an index with a case in accept, such as 0, sends apply
 * to its default branch instead.
 */
public final class OfferForecastDispatcher implements Consumer, Function, Predicate {
    // Selects which lambda the callback is forwarded to.
    public final int index;
    /**
     * Handed unchanged to whichever helper the index selects; no method here invokes it directly.
     */
    public final Function1 function;

    /**
     * Stores both values without checks, so an index with no matching case is not rejected here
     * and is only routed when a callback runs.
     */
    public OfferForecastDispatcher(int i, Function1 function1) {
        this.index = i;
        this.function = function1;
    }

    /**
     * Each case returns right after its call, so no case falls through into the next one.
     */
    @Override
    public void accept(Object obj) {
        int i = this.index;
        Function1 function1 = this.function;
        // The default label sits between 15 and 18, but that does not matter: 18 and above still
        // match their own cases, and only an index with no case, for example 20 or -1, runs the
        // SelectReasonPresenter helper.
        switch (i) {
            case 0:
                OfferForecastPresenter.m30loadOfferForecasts$lambda17(obj, function1);
                return;
            case 1:
                CompletedTripsPresenter.m41invokeOnLoadMoreClickedSubscribe$lambda10(obj, function1);
                return;
            case 2:
                AvailableOfferItemList.ViewHolder.m92bind$lambda0(obj, function1);
                return;
            case 3:
                TermsConditionsInteractor.m57getTermsConditions$lambda2(obj, function1);
                return;
            case 4:
                UserAcknowledgementBottomSheetPresenter.m65dispatchFetchTC$lambda0(obj, function1);
                return;
            case 5:
                ParkingNumberPresenter.m117notifyParkingNumberChainsUpdate$lambda4(obj, function1);
                return;
            // Indexes 6 and 7 both go to NotificationDiagnosticsPresenter but to different
            // helpers, so the index, not the class, decides the behaviour.
            case 6:
                NotificationDiagnosticsPresenter.m125dispatchPushNotificationInfo$lambda24(obj, function1);
                return;
            case 7:
                NotificationDiagnosticsPresenter.m126dispatchPushNotificationInfo$lambda21(obj, function1);
                return;
            case 8:
                SplashInteractor.m143attemptSignOut$lambda1(obj, function1);
                return;
            case 9:
                CredentialsSignaturePresenter.m159dispatchConvertEvent$lambda28(obj, function1);
                return;
            case 10:
                TrainingCertificationInteractor.m167submitCertificate$lambda1(obj, function1);
                return;
            // Indexes 11 and 12 likewise share TrainingCertificationPresenter but call separate
            // helpers.
            case 11:
                TrainingCertificationPresenter.m169notifyButtonClick$lambda55(obj, function1);
                return;
            case 12:
                TrainingCertificationPresenter.m173notifyTrainingStartResult$lambda58(obj, function1);
                return;
            case 13:
                CallCustomerPresenter.m196sendContactCustomerError$lambda1(obj, function1);
                return;
            case 14:
                CompleteTripInteractor.m259preloadSimilarTrips$lambda0(obj, function1);
                return;
            case 15:
                ConfirmArrivalPresenter.m288confirmArrival$lambda0(obj, function1);
                return;
            default:
                SelectReasonPresenter.m401saveReturnsSelected$lambda9(obj, function1);
                return;
            case 18:
                DeliveryProgressPresenter.m426dispatchConfirmArrived$lambda24(obj, function1);
                return;
            case 19:
                DeliveryProgressPresenter.m427dispatchContactCustomerClick$lambda18(obj, function1);
                return;
            case 21:
                DeliveryChecklistPresenter.m454dispatchSubscribeToCustomerContact$lambda1(obj, function1);
                return;
            case 22:
                EndTripPresenter.m471dispatchEndScannedMessageToComsManager$lambda5(obj, function1);
                return;
            case 23:
                NewTripPresenter.m549invokeDispatchHowToBottomSheetDisposable$lambda4(obj, function1);
                return;
            case 24:
                TripFlowRouter.m596refuseOffer$lambda8(obj, function1);
                return;
            case 25:
                DigitalDeliveryIdTypePresenter.m615invokeNotifyDataChangedSuccess$lambda2(obj, function1);
                return;
            case 26:
                DigitalDeliveryTaskValidationPresenter.m632invokeTaskValidationErrorConsumer$lambda1(obj, function1);
                return;
            case 28:
                ReturnOrderItemsPresenter.m699setupCheckItemReturnObserver$lambda2(obj, function1);
                return;
        }
    }

    /**
     * The helper's return value becomes the mapped item passed downstream. Only 16 and 17 have
     * their own cases, so any other index, including 0, gets the OrderReassignedPresenter result.
     */
    @Override
    public Object apply(Object obj) {
        int i = this.index;
        Function1 function1 = this.function;
        switch (i) {
            case 16:
                return DeliveryDetailsInteractor.m278proceedToProofOfDelivery$lambda2(obj, function1);
            case 17:
                return DeliveryNextTaskPresenter.m324dispatchTripTasks$lambda1(obj, function1);
            default:
                return OrderReassignedPresenter.m508checkCurrentTaskStatus$lambda13(obj, function1);
        }
    }

    /**
     * The index is ignored here, so every instance used as a Predicate gives the same answer for
     * the same value and function.
     */
    @Override
    public boolean test(Object obj) {
        return DeliveryChecklistInteractor.m436getPredicateForAutoSelectingContainer$lambda37(obj, this.function);
    }
}
