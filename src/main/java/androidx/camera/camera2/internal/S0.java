/*
 * Uses the same target-and-tag callback pattern as S, but apply_2 has logic of its own for the
 * session-processor path. It requires the SESSION_INITIALIZED state that R0.apply sets, checks
 * that every processor surface is a p0, and calls the processor's f(). It then moves the state to
 * ON_CAPTURE_SESSION_STARTED and replays a pending session config and any queued capture requests.
 * The e, f and run methods switch on kind, and any value not listed goes to each switch's default
 * branch; execute forwards to Uploader.c.
 */
package androidx.camera.camera2.internal;

import android.os.Bundle;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistPresenter;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistFragment;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetFragment;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalFragment;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnPresenter;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter;
import com.miroro.sparkdriver.features.training.ManualEntryInfoPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public final class S0 implements androidx.arch.core.util.a_2, androidx.camera.core.streamsharing.b.a_2, SynchronizationGuard.CriticalSection, Action, androidx.fragment.app.E, io.reactivex.u {
    /**
     * Selects the branch in e, f and run; apply_2 and execute ignore it.
     */
    public final int kind;
    public final Object target;

    public S0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply_2(Object obj) {
        V0 processorSession = (V0) this.target;
        Void ignored = (Void) obj;
        t0 captureSession = processorSession.d_3;
        // f.f is given the SESSION_INITIALIZED check and a message naming the current state, for
        // example "Invalid state state:DE_INITIALIZED" when the session was already deinitialized.
        androidx.core.util.f.f(processorSession.h_3 == V0.b.SESSION_INITIALIZED, "Invalid state state:" + processorSession.h_3);
        // g holds the processor config that R0.apply stored. Each of its surfaces is checked with
        // f.f and then cast to p0; the cast itself throws ClassCastException for any other type.
        List<DeferrableSurface> surfaces = processorSession.g.b();
        ArrayList processorSurfaces = new ArrayList<>();
        for (DeferrableSurface deferrableSurface : surfaces) {
            androidx.core.util.f.f(deferrableSurface instanceof androidx.camera.core.impl.p0,
                    "Surface must be SessionProcessorSurface");
            processorSurfaces.add((androidx.camera.core.impl.p0) deferrableSurface);
        }
        new e0(captureSession, processorSurfaces);
        processorSession.getClass();
        // The processor's f() runs before the state changes, so code reached from it still sees
        // SESSION_INITIALIZED.
        processorSession.a.f();
        processorSession.h_3 = V0.b.ON_CAPTURE_SESSION_STARTED;
        // The pending config in f_3 is applied only after the state change, so f(...) runs with
        // the state already ON_CAPTURE_SESSION_STARTED.
        androidx.camera.core.impl.n0 pendingConfig = processorSession.f_3;
        if (pendingConfig != null) {
            processorSession.f(pendingConfig);
        }
        // Submit capture requests that were queued before the session started.
        if (processorSession.i != null) {
            processorSession.a(processorSession.i);
            // Clearing i after a(...) keeps the same queued requests from being submitted again by
            // a later call.
            processorSession.i = null;
        }
        return null;
    }

    @Override // io.reactivex.u
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        int i = this.kind;
        Object obj = this.target;
        // Tag 6 calls ChainingTripRepository.fetchCurrentTripIdSubscriber and tag 10 calls
        // SparkCredentialsManager.subscribeSingleCredential. Any other value, such as 7 or 0,
        // calls NotificationRepository.subscribePendingCancellationNotification, so target must be
        // that repository.
        switch (i) {
            case 6:
                ChainingTripRepository.fetchCurrentTripIdSubscriber((ChainingTripRepository) obj, emitter);
                break;
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                NotificationRepository.subscribePendingCancellationNotification((NotificationRepository) obj, emitter);
                break;
            case 10:
                SparkCredentialsManager.subscribeSingleCredential((SparkCredentialsManager) obj, emitter);
                break;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Runs Uploader.c on the target as the guarded section and returns its result.
        return Uploader.c((Uploader) this.target);
    }

    @Override // androidx.fragment.app.E
    public void f(Bundle bundle, String str) {
        int i = this.kind;
        Object obj = this.target;
        // Tags 4 and 5 go to SingleActivityDropOffChecklistFragment and HomeBottomSheetFragment,
        // and any other tag goes to StopArrivalFragment. All three receive the key before the
        // bundle.
        switch (i) {
            case 4:
                SingleActivityDropOffChecklistFragment.onReturnReasonsResult((SingleActivityDropOffChecklistFragment) obj, str, bundle);
                break;
            case 5:
                HomeBottomSheetFragment.handleInactiveDriverResult((HomeBottomSheetFragment) obj, str, bundle);
                break;
            default:
                StopArrivalFragment.onFraudDetectionAcknowledgeResult((StopArrivalFragment) obj, str, bundle);
                break;
        }
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        int i = this.kind;
        Object obj = this.target;
        // Tags 3, 7, 9 and 12 to 28 have their own branch. Tags 4, 5, 6, 8, 10, 11 and any
        // unlisted value, for example 0, call ZoneChangePresenter.hideMigrateProgress, so target
        // must be that presenter for those tags.
        switch (i) {
            case 3:
                ActivityChecklistPresenter.runRefreshScanItemsCache((ActivityChecklistPresenter) obj);
                break;
            case 4:
            case 5:
            case 6:
            case 8:
            case 10:
            case 11:
            default:
                ZoneChangePresenter.hideMigrateProgress((ZoneChangePresenter) obj);
                break;
            case 7:
                ChainingTripFlowRouter.navigateHomeAfterCompletion((ChainingTripFlowRouter) obj);
                break;
            case 9:
                StopListPresenter.hideRefreshProgress((StopListPresenter) obj);
                break;
            case 12:
                ColdChainInteractor.logSendDeliveryStateEventDone((ColdChainInteractor) obj);
                break;
            case 13:
                EarningsPresenter.hideLoadMoreProgressBar((EarningsPresenter) obj);
                break;
            case 14:
                ReferAndEarnPresenter.hideProgressBar((ReferAndEarnPresenter) obj);
                break;
            case 15:
                EarningTripDetailsPresenter.onTripDetailsLoadComplete((EarningTripDetailsPresenter) obj);
                break;
            case 16:
                CancelTripPresenter.finishChainTripCleanup((CancelTripPresenter) obj);
                break;
            case 17:
                HomeTripsPresenter.dispatchGetChainTripDetails((HomeTripsPresenter) obj);
                break;
            case 18:
                DeleteAccountPresenter.hideSendCodeProgress((DeleteAccountPresenter) obj);
                break;
            case 19:
                AvailableOffersPresenter.onOffersLoadComplete((AvailableOffersPresenter) obj);
                break;
            case 20:
                TermsConditionsPresenter.hideRejectProgress((TermsConditionsPresenter) obj);
                break;
            case 21:
                ManualEntryInfoPresenter.hideSubmitProgress((ManualEntryInfoPresenter) obj);
                break;
            case 22:
                ConfirmArrivalPresenter.hideContactCustomerProgress((ConfirmArrivalPresenter) obj);
                break;
            case 23:
                DeliveryChecklistPresenter.showDeliveryCheckListFromState((DeliveryChecklistPresenter) obj);
                break;
            case 24:
                FeedbackPresenter.dismissReasonsProgress((FeedbackPresenter) obj);
                break;
            case 25:
                NewTripPresenter.hideProgressAfterPostPickupCancelledTrip((NewTripPresenter) obj);
                break;
            case 26:
                DigitalDeliveryIdTypePresenter.notifyIdValidated((DigitalDeliveryIdTypePresenter) obj);
                break;
            case 27:
                ScanPickupItemsPresenter.onScanActionComplete((ScanPickupItemsPresenter) obj);
                break;
            case 28:
                TripDetailsAvailablePresenter.onTripActionFinally((TripDetailsAvailablePresenter) obj);
                break;
        }
    }
}
