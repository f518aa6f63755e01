package androidx.camera.camera2.internal;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetFragment;
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialogPresenter;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusFragment;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListActivity;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordPresenter;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountPresenter;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.settings.SettingsListInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalFragment;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

public final class Y
implements androidx.concurrent.futures.b.c,
Continuation,
androidx.fragment.app.E,
OnFailureListener,
Action,
SwipeRefreshLayout.OnRefreshListener,
BiFunction {
    public final int b;
    public final Object c;

    public Y(Object object, int n) {
        this.b = n;
        this.c = object;
    }

    /**
     * Forwards both values together with the stored Function2; the tag is ignored.
     */
    @Override
    public final Object apply(Object object, Object object2) {
        return HomeTripsPresenter.dispatchNavigateToChainingTripDetails((Function2)this.c, object, object2);
    }

    /**
     * Stores the completer in the P.e target's field a instead of completing it, so the future
     * stays pending until something else completes that completer.
     */
    @Override
    public final Object d(androidx.concurrent.futures.b.a_2 completer) {
        ((P.e)this.c).a = completer;
        return "waitFor3AResult";
    }

    /**
     * The listener receives bundle then key, but each handler takes key then bundle. Tags 2, 17
     * and 18 have branches; all other tags go to NewTripActivity.
     */
    @Override
    public final void f(Bundle bundle, String key) {
        Object target = this.c;
        switch (this.b) {
            default: {
                NewTripActivity.handleFragmentResult((NewTripActivity)target, key, bundle);
                return;
            }
            case 18: {
                AlcoholConfirmationActivity.handleFragmentResult((AlcoholConfirmationActivity)target, key, bundle);
                return;
            }
            case 17: {
                ConfirmArrivalFragment.handleFragmentResult((ConfirmArrivalFragment)target, key, bundle);
                return;
            }
            // Tag 2 falls through to the booster-offer result handler.
            case 2: 
        }
        HomeBottomSheetFragment.handleBoosterOfferResult((HomeBottomSheetFragment)target, key, bundle);
    }

    /**
     * Passes the Task failure on as an error to the RxJava emitter held in c.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((io.reactivex.s)this.c).onError(exception);
    }

    @Override
    public final void onRefresh() {
        switch (this.b) {
            default: {
                IncentiveListActivity.reloadIncentiveList((IncentiveListActivity)this.c);
                return;
            }
            // Only tag 6 refreshes referrals; every other tag reloads the incentive list.
            case 6: 
        }
        ReferralStatusFragment.refreshReferrals((ReferralStatusFragment)this.c);
    }

    @Override
    public final void run() {
        // Each listed tag calls one static handler on c. Unlisted tags, such as 0 or 9, use the
        // reschedule default.
        switch (this.b) {
            default: {
                ReschedulePresenter.hideLoadProgress((ReschedulePresenter)this.c);
                return;
            }
            case 22: {
                DigitalDeliveryTaskValidationPresenter.runVerifyReturnAlcoholItems((DigitalDeliveryTaskValidationPresenter)this.c);
                return;
            }
            case 21: {
                DigitalDeliveryIdTypePresenter.hideProgressBar((DigitalDeliveryIdTypePresenter)this.c);
                return;
            }
            case 20: {
                NewTripPresenter.navigateHomeAfterSelect((NewTripPresenter)this.c);
                return;
            }
            case 16: {
                SettingsListInteractor.logSignOutSuccess((SettingsListInteractor)this.c);
                return;
            }
            case 15: {
                ParkingNumberPresenter.hideSubmitChainProgress((ParkingNumberPresenter)this.c);
                return;
            }
            case 14: {
                UserAcknowledgementBottomSheetPresenter.showDocumentToast((UserAcknowledgementBottomSheetPresenter)this.c);
                return;
            }
            case 13: {
                OfferForecastPresenter.hideBusyHoursProgress((OfferForecastPresenter)this.c);
                return;
            }
            case 12: {
                ManageAccountPresenter.hideProgress((ManageAccountPresenter)this.c);
                return;
            }
            case 11: {
                RecoveryPasswordPresenter.hideProgressCallback((RecoveryPasswordPresenter)this.c);
                return;
            }
            case 8: {
                HomeTripsPresenter.attemptCancellationAfterChainTripDetails((HomeTripsPresenter)this.c);
                return;
            }
            case 7: {
                CancelTripPresenter.hidePickReadyProgress((CancelTripPresenter)this.c);
                return;
            }
            case 5: {
                EarningsPresenter.hideEarningsProgressBar((EarningsPresenter)this.c);
                return;
            }
            // Tag 4 falls through to the timed dialog dismissal.
            case 4: 
        }
        InAppChatDialogPresenter.dismissDialogOnTimer((InAppChatDialogPresenter)this.c);
    }

    /**
     * Passes the config held in c and the finished task to FirebaseRemoteConfig.b.
     */
    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.b((FirebaseRemoteConfig)this.c, task);
    }
}
