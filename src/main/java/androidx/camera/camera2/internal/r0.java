/*
 * Bundles one target object with an integer code so that a single object can serve many kinds of
 * callback: CameraX future transforms and completers, RxJava actions, functions and single
 * sources, fragment result callbacks, Play services Task continuations and success listeners, and
 * a Crashlytics breadcrumb source. Only e, f and run read b to pick a static handler. Every other
 * method ignores b and casts c_3 to one fixed type. The creator must therefore pair each code with
 * a target of the type the invoked method expects, or the cast throws ClassCastException when the
 * callback fires. Both fields are set once in the constructor and never change.
 */
package androidx.camera.camera2.internal;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.messaging.FirebaseMessaging;
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsActivity;
import com.miroro.sparkdriver.data.feedback.local.LocalFeedback;
import com.miroro.sparkdriver.data.reasons.local.LocalReasonCodesData;
import com.miroro.sparkdriver.data.trip.analytics.CurrentTripAnalytics;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryPresenter;
import com.miroro.sparkdriver.features.home.HomeActivity;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsFragment;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsFragment;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.version.ConfigVersionInteractor;
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker;
import com.miroro.swift.sortation.data.trip.local.SortationLocalTripData;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;

public final class r0 implements h0.a_2, androidx.concurrent.futures.b.c, androidx.camera.core.impl.utils.futures.a_2,
        BreadcrumbSource, Continuation, OnSuccessListener, io.reactivex.functions.f, io.reactivex.functions.a_2,
        androidx.fragment.app.E, io.reactivex.u, io.reactivex.functions.g {
    // Selects which target the shared callback methods forward to.
    public final int b;
    /**
     * The target that every method casts and passes on. Its required type depends on which method
     * fires and, for e, f and run, on b as well.
     */
    public final Object c_3;

    /**
     * Error-mapping function. It ignores b and hands the target, as a ScannedItemsUpdateWorker,
     * together with the Throwable to onUpdateError, then returns whatever that call produces.
     */
    @Override
    public Object apply_2(Object o) {
        return ScannedItemsUpdateWorker.onUpdateError((ScannedItemsUpdateWorker) c_3, (Throwable) o);
    }

    /**
     * Ignores its input and returns field j of the target, cast to androidx.camera.core.v, as the
     * future to chain on.
     */
    @Override
    public ListenableFuture apply(Object o) {
        return ((androidx.camera.core.v) c_3).j;
    }

    /**
     * Takes the target first and the code second. r1 takes the code first, so the argument order
     * differs between these holder classes.
     */
    public r0(Object o, int i) {
        b = i;
        c_3 = o;
    }

    /**
     * Ignores b. The lock on session.a keeps the state test and the call to session.m together, so
     * no other code synchronized on that object can change session.l in between. In any state
     * other than OPENED, nothing happens.
     */
    public void a() {
        t0 session = (t0) this.c_3;
        synchronized (session.a) {
            if (session.l == t0.c.OPENED) {
                session.m(session.g);
            }
        }
    }

    /**
     * Four-argument combiner. It passes the four values, with the target cast to a Kotlin function
     * type, to ActivityChecklistPresenter.applyCombiner and returns that result.
     */
    @Override
    public Object c(Object o, Object o1, Object o2, Object o3) {
        return ActivityChecklistPresenter.applyCombiner((kotlin.jvm.functions.p) c_3, o, o1, o2, o3);
    }

    /**
     * Stores the completer in the waiter's d_3 field, where code holding the waiter can later
     * finish the future. It returns a tag built from the waiter's toString.
     */
    @Override
    public Object d(androidx.concurrent.futures.b.a_2 completer) {
        androidx.camera.camera2.internal.compat.workaround.w waiter = (androidx.camera.camera2.internal.compat.workaround.w) this.c_3;
        waiter.d_3 = completer;
        return "WaitForRepeatingRequestStart[" + waiter + "]";
    }

    /**
     * Single-source subscribe. Codes 11 and 12 go to the feedback and reason-code handlers, and
     * any other code goes to SortationLocalTripData, so the default case needs a
     * SortationLocalTripData target.
     */
    @Override
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        int kind = b;
        Object target = this.c_3;
        switch (kind) {
            case 11:
                LocalFeedback.subscribeFeedbackCauses((LocalFeedback) target, emitter);
                return;
            case 12:
                LocalReasonCodesData.onGetReasonCodesForReschedule((LocalReasonCodesData) target, emitter);
                return;
            default:
                SortationLocalTripData.emitCurrentTrip((SortationLocalTripData) target, emitter);
                return;
        }
    }

    /**
     * Fragment result callback. The callback arrives as (bundle, key), but each handler takes the
     * key first, so the two arguments are swapped on the way. Codes 10, 15 and 20 are listed, and
     * any other code goes to ScanPickupItemsFragment.
     */
    @Override
    public void f(Bundle bundle, String s) {
        int kind = b;
        Object target = this.c_3;
        switch (kind) {
            case 10:
                TripDetailsActivity.onTripCancelledResult((TripDetailsActivity) target, s, bundle);
                return;
            case 15:
                HomeActivity.onBoosterOfferEnabledRequest((HomeActivity) target, s, bundle);
                return;
            case 20:
                ScanDropOffItemsFragment.onAnotherItemScanResult((ScanDropOffItemsFragment) target, s, bundle);
                return;
            default:
                ScanPickupItemsFragment.handleReturnScanResult((ScanPickupItemsFragment) target, s, bundle);
                return;
        }
    }

    /**
     * Ignores b and passes the Void result together with the target to FirebaseMessaging.a.
     */
    @Override
    public void onSuccess(Object o) {
        FirebaseMessaging.a((FirebaseMessaging) c_3, (Void) o);
    }

    /**
     * Ignores b. Registration is forwarded to AnalyticsDeferredProxy.c with the given handler.
     */
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) c_3, handler);
    }

    /**
     * Action for Rx completion. Codes 7 to 9, 13, 14, 16 to 19, 22, 23, 26 and 27 each name one
     * handler. Any other code, including the codes used by e and f, lands on
     * ScanLoadPresenter.hideProgressBarAfterPickup and then needs a ScanLoadPresenter target.
     */
    @Override
    public void run() {
        int kind = b;
        Object target = this.c_3;
        switch (kind) {
            case 7:
                NewChainingTripPresenter.hideProgressForCanceledTask((NewChainingTripPresenter) target);
                return;
            case 8:
                StopArrivalInteractor.completeArrivalAnalytics((StopArrivalInteractor) target);
                return;
            case 9:
                StopArrivalPresenter.logConfirmArrivalSuccess((StopArrivalPresenter) target);
                return;
            case 13:
                ((CurrentTripAnalytics) target).clearCurrentTripIfInvalidResult();
                return;
            case 14:
                ReferralCodeEntryPresenter.hideSubmitProgressBar((ReferralCodeEntryPresenter) target);
                return;
            case 16:
                DeleteAccountPresenter.hideDeleteProgress((DeleteAccountPresenter) target);
                return;
            case 17:
                ConfirmArrivalPresenter.hideConfirmArrivalProgress((ConfirmArrivalPresenter) target);
                return;
            case 18:
                DigitalDeliveryTaskValidationPresenter.hideReturnProgressBar((DigitalDeliveryTaskValidationPresenter) target);
                return;
            case 19:
                ReturnItemsPresenter.onReturnItemsActionComplete((ReturnItemsPresenter) target);
                return;
            case 22:
                ScanPickupItemsPresenter.onChainToteListLoadFinished((ScanPickupItemsPresenter) target);
                return;
            case 23:
                ConfigVersionInteractor.dispatchGoodVersion((ConfigVersionInteractor) target);
                return;
            case 26:
                DockDoorScanPresenter.notifyDoorScanSuccess((DockDoorScanPresenter) target);
                return;
            case 27:
                ManifestReviewPresenter.navigateAfterDepartTrip((ManifestReviewPresenter) target);
                return;
            default:
                ScanLoadPresenter.hideProgressBarAfterPickup((ScanLoadPresenter) target);
                return;
        }
    }

    /**
     * Task continuation. It passes the finished Task to SessionReportingCoordinator.b and returns
     * that call's result as the continuation value.
     */
    @Override
    public Object then(Task task) {
        return SessionReportingCoordinator.b((SessionReportingCoordinator) c_3, task);
    }
}
