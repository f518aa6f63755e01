/*
 * Builds one object that works as both an RxJava Consumer and an RxJava Function, using an integer
 * kind chosen at construction to pick a feature's static helper. accept hands each emitted value,
 * together with the wrapped Kotlin Function1, to an invokeCallback or invokeErrorCallback helper.
 * apply does the same with an applyMapper helper and returns that helper's result. Each instance
 * keeps one kind and one function for its whole life. The kind must suit the role the adapter is
 * used in, because the two switches list different kinds and each has its own default branch.
 */
package com.miroro.sparkdriver.features.login.recovery_password;

import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountPresenter;
import com.miroro.sparkdriver.features.myZone.MyZoneInteractor;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersInteractor;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripInteractor;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubInteractor;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.settings.SettingsListInteractor;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.training.ManualEntryInfoPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationViewModel;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskInteractor;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistInteractor;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * One class fills both roles, so the same adapter type can be passed to subscribe as a success or
 * error consumer, or to map as a mapper; which role makes sense depends on kind.
 */
public final class ConsumerFunctionAdapter implements Consumer, Function {
    /**
     * The Kotlin lambda is passed unchanged to the chosen static helper; the code here never calls
     * it directly.
     */
    public final Function1 function;
    /**
     * Set once in the constructor; accept and apply read it on every call to choose a branch.
     */
    public final int kind;

    /**
     * Arguments come in the order kind, then function, which is the reverse of
     * MultiClickListener's target-then-kind constructor.
     */
    public ConsumerFunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object o) {
        // Only the consumer kinds are listed here. For example, kind 8 with function f sends an
        // error e to AvailableOffersPresenter.invokeErrorCallback(e, f), while kind 7 sends a
        // normal emission to AvailableOffersPresenter.invokeCallback.
        switch (kind){
            case 0 :
                RecoveryPasswordPresenter.invokeCallback(o, function);
                break;
            case 1 :
                DeleteAccountPresenter.invokeCallback(o, function);
                break;
            case 2 :
                ManageAccountPresenter.invokeCallback(o, function);
                break;
            case 3 :
               MyZoneInteractor.invokeCallback(o, function);
                break;
            case 5 :
                OfferForecastPresenter.invokeCallback(o, function);
                break;

            case 7 :
                AvailableOffersPresenter.invokeCallback(o, function);
                break;
            case 8 :
                AvailableOffersPresenter.invokeErrorCallback(o, function);
                break;
            case 10 :
                CompletedTripsPresenter.invokeCallback(o, function);
                break;
            case 11 :
                TermsConditionsPresenter.invokeCallback(o, function);
                break;
            case 12 :
                UserAcknowledgementBottomSheetPresenter.invokeCallback(o, function);
                break;
            case 13 :
                ResourcesHubInteractor.invokeCallback(o, function);
                break;
            case 14 :
                NotificationDiagnosticsPresenter.invokeCallback(o, function);
                break;
            case 15 :
                SettingsListInteractor.invokeCallback(o, function);
                break;
            case 16 :
                SplashPresenter.invokeCallback(o, function);
                break;
            case 17 :
                ManualEntryInfoPresenter.invokeCallback(o, function);
                break;
            case 18 :
                TrainingCertificationInteractor.invokeCallback(o, function);
                break;
            case 19 :
                BaseScanItemsPresenter.invokeCallback(o, function);
                break;
            case 21 :
                ConfirmArrivalPresenter.invokeCallback(o, function);
                break;
            case 22 :
                DeliveryDetailsPresenter.invokeCallback(o, function);
                break;
            case 23 :
                AlcoholConfirmationViewModel.invokeCallback(o, function);
                break;
            case 24 :
                DeliveryDetailsOrderDetailsPresenter.invokeCallback(o, function);
                break;
            case 25 :
                DeliveryNextTaskInteractor.invokeCallback(o, function);
                break;
            case 26 :
                DeliveryProgressPresenter.invokeCallback(o, function);
                break;
            // Kinds 26 and 27 form a success and error pair for DeliveryProgressPresenter, the
            // same way kinds 7 and 8 do for available offers.
            case 27 :
                DeliveryProgressPresenter.invokeErrorCallback(o, function);
                break;
            // Every kind not listed above reaches this branch, including the apply kinds 4, 6, 9
            // and 20 and any negative value, so accept always calls some helper.
            default:
                DeliveryChecklistPresenter.invokeCallback(o, function);

        }
    }

    @Override
    public Object apply(Object o) {
        // Returns whatever the chosen applyMapper produces; for example, kind 9 passes o and
        // function to CompletedTripInteractor.applyMapper and returns its result downstream.
        switch (kind){
            case 4 :
                return PushNotificationInteractor.applyMapper(o, function);
            case 6 :
                return AvailableOffersInteractor.applyMapper(o, function);
            case 9:
                return CompletedTripInteractor.applyMapper(o, function);
            case 20 :
                return ConfirmArrivalInteractor.applyMapper(o, function);
            // Every kind other than 4, 6, 9 or 20 lands here, including all consumer kinds, so
            // they are mapped through DeliveryChecklistInteractor.applyMapper.
            default:
                return DeliveryChecklistInteractor.applyMapper(o, function);


        }
    }
}
