/*
 * Routes callbacks of several kinds to static handlers, using a selector in b and a target object
 * in c. Only f and run switch on the selector. The other callbacks ignore it and always cast c to
 * one fixed type. apply builds a listener, registers it on the camera control reached through the
 * torch task in c, and returns that listener's future. Both fields are final and set in the
 * constructor, so every callback of an instance acts on the same target. The creator must choose a
 * selector whose branch expects the type of c.
 */
package androidx.camera.camera2.internal;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistFragment;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetFragment;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapFragment;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalFragment;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompletePresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.inapp.NotificationsPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;
import com.miroro.sparkdriver.features.login.login.LoginActivity;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingFragment;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.signature.UserSignatureInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter;

import java.util.Set;

/**
 * Forwards callbacks to the target held in {@code c}; {@code b} selects which target's handler runs.
 */
public final class a0 implements androidx.camera.core.impl.utils.futures.a_2, androidx.fragment.app.E,
        io.reactivex.functions.a_2, OnCompleteListener, io.reactivex.u {
    /**
     * Selects the branch in run and f. Unlisted values take each method's default.
     */
    public final int b;
    /**
     * Target object, cast only when a callback runs, so a mismatch surfaces as a
     * ClassCastException at that point.
     */
    public final Object c;

    @Override
    public final void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        // Ignores the selector: c is always taken as the signature interactor, which receives the
        // emitter.
        UserSignatureInteractor.a((UserSignatureInteractor) this.c, emitter);
    }

    @Override
    public final void run() {
        // Twenty cases are listed. Values without a case, such as 16, 17, 19 or 27, all run the
        // vehicle-adding default.
        switch (this.b) {
            case 5:
                StopArrivalPresenter.F((StopArrivalPresenter) this.c);
                return;
            case 6:
                StopListPresenter.B((StopListPresenter) this.c);
                return;
            case 7:
                NotificationRepository.b((NotificationRepository) this.c);
                return;
            case 8:
                ProofOfDeliveryRepository.f((ProofOfDeliveryRepository) this.c);
                return;
            case 9:
                TripCompletePresenter.a((TripCompletePresenter) this.c);
                return;
            case 10:
                ReferralStatusPresenter.c((ReferralStatusPresenter) this.c);
                return;
            case 11:
                HealthCareSubsidyPresenter.b((HealthCareSubsidyPresenter) this.c);
                return;
            case 12:
                HomeTripsPresenter.i1((HomeTripsPresenter) this.c);
                return;
            case 13:
                NotificationsPresenter.d((NotificationsPresenter) this.c);
                return;
            case 14:
                IncentiveDetailsPresenter.c((IncentiveDetailsPresenter) this.c);
                return;
            case 15:
                IncentiveListPresenter.f((IncentiveListPresenter) this.c);
                return;
            case 18:
                AvailableOffersPresenter.z((AvailableOffersPresenter) this.c);
                return;
            case 20:
                TrainingCertificationPresenter.l((TrainingCertificationPresenter) this.c);
                return;
            case 21:
                RejectTaskPresenter.d((RejectTaskPresenter) this.c);
                return;
            case 22:
                NewTripPresenter.h((NewTripPresenter) this.c);
                return;
            case 23:
                DigitalDeliveryTaskValidationPresenter.e((DigitalDeliveryTaskValidationPresenter) this.c);
                return;
            case 24:
                PickupSpotPresenter.b((PickupSpotPresenter) this.c);
                return;
            case 25:
                ReturnOrderItemsPresenter.i((ReturnOrderItemsPresenter) this.c);
                return;
            case 26:
                ScanDropOffItemsPresenter.J((ScanDropOffItemsPresenter) this.c);
                return;
            case 28:
                TripDetailsCompletedPresenter.a((TripDetailsCompletedPresenter) this.c);
                return;
            default:
                AddVehiclePresenter.c((AddVehiclePresenter) this.c);
                return;
        }
    }

    @Override // androidx.camera.core.impl.utils.futures.a_2
    public final ListenableFuture apply(Object obj) {
        // The input is only cast, never used. It must be null or a Void.
        Void ignored = (Void) obj;
        // A fresh condition object, built with 1, is handed to the listener below.
        android.support.v4.media.session.a_2 condition = new android.support.v4.media.session.a_2(1);
        long time = P.f.e;
        t control = ((P.f) this.c).a;
        Set<androidx.camera.core.impl.p> set = P.h;
        // The listener combines the task's static time value with the condition. It is registered
        // on the control before its future is returned, so the caller gets a future that the
        // control's callbacks can complete.
        P.e resultListener = new P.e(time, condition);
        control.k(resultListener);
        // Returns the listener's own future rather than a new one, so completing the listener
        // completes what the caller holds.
        return resultListener.b_4;
    }

    @Override // androidx.fragment.app.E
    public final void f(Bundle bundle, String str) {
        // The bundle and key arrive in the opposite order from what each target expects, so they
        // are swapped here. Selectors 1 to 4 and 16 have cases; any other value goes to the
        // ID-verification fragment.
        switch (this.b) {
            case 1:
                SingleActivityDropOffChecklistFragment.k((SingleActivityDropOffChecklistFragment) this.c, str, bundle);
                return;
            case 2:
                HomeBottomSheetFragment.l((HomeBottomSheetFragment) this.c, str, bundle);
                return;
            case 3:
                HomeWithHeatMapFragment.l((HomeWithHeatMapFragment) this.c, str, bundle);
                return;
            case 4:
                StopArrivalFragment.j((StopArrivalFragment) this.c, str, bundle);
                return;
            case 16:
                LoginActivity.C((LoginActivity) this.c, str, bundle);
                return;
            default:
                IdVerificationOnboardingFragment.i((IdVerificationOnboardingFragment) this.c, str, bundle);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Ignores the selector; the finished task goes to the login presenter held in c.
        LoginPresenter.m((LoginPresenter) this.c, task);
    }

    /**
     * The selector and target are stored as given, with no check that they match.
     */
    public a0(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }
}
