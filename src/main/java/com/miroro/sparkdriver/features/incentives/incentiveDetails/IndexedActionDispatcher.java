/*
 * Lets one small object serve as either an RxJava Consumer or an RxJava Function for many screens.
 * Each instance holds an int selector and a Kotlin one-argument function, both fixed at
 * construction. accept and apply switch on the selector and pass the incoming item plus the stored
 * function to a static method on one presenter or interactor. The two methods keep separate case
 * tables, so the same selector can lead to different targets depending on which method RxJava
 * calls. Nothing changes after construction, so every call on a given instance takes the same
 * branch.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails;

import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.myZone.MyZonePresenter;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersInteractor;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripInteractor;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.onboarding.OnBoardingInteractor;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingPresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubInteractor;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.settings.SettingsListPresenter;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.trips.NewTripInteractor;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistInteractor;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/* Routes an RxJava consumer or function call to the target selected by index. */
public final class IndexedActionDispatcher implements Consumer, Function {
    /**
     * Handed unchanged as the second argument to whichever static target the selector picks; this
     * class only stores it and never calls it itself.
     */
    public final Function1 callback;
    /**
     * Chooses the branch in both accept and apply. No range check is made, so any value that is
     * not listed falls to the default branch of the method being called.
     */
    public final int index;

    /**
     * Stores the selector and the function exactly as given, with no null or range check at this
     * point.
     */
    public IndexedActionDispatcher(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Only 7, 10, 12 and 22 have their own targets here. Every other index, including 24 and
        // all the values that accept handles, returns the result of
        // DeliveryDetailsOrderDetailsPresenter.h. For example, index 10 returns
        // CompletedTripInteractor.a(obj, callback).
        switch (this.index) {
            case 7:
                return AvailableOffersInteractor.i(obj, this.callback);
            case 10:
                return CompletedTripInteractor.a(obj, this.callback);
            case 12:
                return OnBoardingInteractor.a(obj, this.callback);
            case 22:
                return ConfirmArrivalInteractor.d(obj, this.callback);
            default:
                return DeliveryDetailsOrderDetailsPresenter.h(obj, this.callback);
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Index 9, for example, calls AvailableOffersPresenter.U(obj, callback). Indices 8 and 9
        // both go to AvailableOffersPresenter, and 26 and 27 both go to DeliveryProgressPresenter,
        // but each through a different static method. Nothing is returned to the stream, since a
        // Consumer only reacts to each item.
        switch (this.index) {
            case 0:
                IncentiveDetailsPresenter.f(obj, this.callback);
                return;
            case 1:
                IncentiveListPresenter.g(obj, this.callback);
                return;
            case 2:
                LoginPresenter.i(obj, this.callback);
                return;
            case 3:
                DeleteAccountPresenter.k(obj, this.callback);
                return;
            case 4:
                MyZonePresenter.c(obj, this.callback);
                return;
            case 5:
                PushNotificationInteractor.a(obj, this.callback);
                return;
            case 6:
                OfferForecastPresenter.i(obj, this.callback);
                return;
            case 8:
                AvailableOffersPresenter.h(obj, this.callback);
                return;
            case 9:
                AvailableOffersPresenter.U(obj, this.callback);
                return;
            case 11:
                CompletedTripsPresenter.n(obj, this.callback);
                return;
            case 13:
                IdVerificationOnboardingPresenter.d(obj, this.callback);
                return;
            case 14:
                ResourcesHubInteractor.a(obj, this.callback);
                return;
            case 15:
                NotificationDiagnosticsPresenter.q(obj, this.callback);
                return;
            case 16:
                SettingsListPresenter.c(obj, this.callback);
                return;
            case 17:
                SplashPresenter.e(obj, this.callback);
                return;
            case 18:
                TrainingCertificationInteractor.d(obj, this.callback);
                return;
            case 19:
                TrainingCertificationPresenter.f(obj, this.callback);
                return;
            case 20:
                NewTripInteractor.a(obj, this.callback);
                return;
            case 21:
                BaseScanItemsPresenter.f(obj, this.callback);
                return;
            case 23:
                DeliveryDetailsPresenter.d(obj, this.callback);
                return;
            case 25:
                RejectTaskPresenter.a(obj, this.callback);
                return;
            case 26:
                DeliveryProgressPresenter.h(obj, this.callback);
                return;
            case 27:
                DeliveryProgressPresenter.r(obj, this.callback);
                return;
            case 28:
                DeliveryChecklistInteractor.i(obj, this.callback);
                return;
            // Reached by 29 and by any other unlisted index, including 7, 10, 12, 22 and 24, which
            // have no accept case of their own.
            default:
                DeliveryChecklistPresenter.D(obj, this.callback);
                return;
        }
    }
}
