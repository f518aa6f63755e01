/*
 * Pairs a target object with an integer tag and implements several callback interfaces. Each
 * interface method casts target to one fixed type and forwards to a static method on it. The e, f
 * and run methods switch on tag to choose the receiving type, so the same tag value names
 * different types in different methods, and any tag not listed in a switch goes to its default
 * branch. An instance works only through methods whose cast matches its target; other methods
 * throw ClassCastException. apply is the one method with logic of its own: it waits on a capture
 * result only when its input is true.
 */
package androidx.camera.camera2.internal;

import android.os.Bundle;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.braze.models.cards.ICardListener;
import com.braze.ui.feed.view.BaseFeedCardView;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment;
import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.data.reasons.local.LocalReturnReasonRepository;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter;
import com.miroro.sparkdriver.features.splash.SplashInteractor;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsHomeActivity;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB;
import com.miroro.sparkdriver.tracking.LocationProvider;
import com.miroro.sparkdriver.wrapper.ReviewManagerWrapper;
import com.miroro.swift.sortation.trips.SortationTripUseCase;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;

import io.reactivex.functions.Action;

import java.util.Set;

public final class S implements AsyncFunction, ICardListener, SynchronizationGuard.CriticalSection, androidx.fragment.app.E, io.reactivex.u, io.reactivex.functions.e, Action, OnCompleteListener, com.airbnb.lottie.value.d {
    /**
     * Chooses the branch in e, f and run; a, apply, b, c, execute and onComplete ignore it.
     */
    public final int tag;
    public final Object target;

    public S(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    public void a() {
        BaseFeedCardView.b((BaseFeedCardView) this.target);
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object obj) {
        Boolean enabled = (Boolean) obj;
        // apply needs target to be a P.c regardless of tag.
        P.c pipeline = (P.c) this.target;
        pipeline.getClass();
        ListenableFuture result;
        // Boolean.TRUE.equals treats null like false, so only a true input registers a listener;
        // any other input returns the future from f.c(null).
        if (Boolean.TRUE.equals(enabled)) {
            long timeout = pipeline.f_3;
            U checker = new U(0);
            Set<androidx.camera.core.impl.p> states = P.h;
            // The listener takes pipeline.f_3 as its timeout and is registered with pipeline.c
            // through k; the caller receives the listener's b_4 future as the result.
            P.e resultListener = new P.e(timeout, checker);
            pipeline.c.k(resultListener);
            result = resultListener.b_4;
        } else {
            result = androidx.camera.core.impl.utils.futures.f.c(null);
        }
        return result;
    }

    @Override
    public Object b(Object obj, Object obj2, Object obj3) {
        // The three arguments are passed through in order, with target cast to the Kotlin function
        // type o.
        return ChainingTrackingLocationReceiver.invokeSendDriverLocation((kotlin.jvm.functions.o) this.target, obj, obj2, obj3);
    }

    @Override // com.airbnb.lottie.value.d
    public Object c(com.airbnb.lottie.value.b frameInfo) {
        // Ignores the frame info and returns what m.b gives for the context of a_5.b and the
        // colorPrimary attribute.
        return com.jalrador.sdk2.inquiry.shared.m.b(((com.jalrador.sdk2.inquiry.selfie.w) this.target).a_5.b.getContext(),
                com.miroro.voice.R.attr.colorPrimary);
    }

    @Override // io.reactivex.u
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        int i = this.tag;
        Object obj = this.target;
        // Only tags 4 and 22 have their own branch; every other value, listed or not, calls
        // SortationTripUseCase.emitCurrentTrip. For example, tag 5 or tag 0 both take that path,
        // so target must be a SortationTripUseCase for them.
        switch (i) {
            case 4:
                LocalStopData.emitLastStorePickupCompletedStopId((LocalStopData) obj, emitter);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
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
            case 23:
            case 24:
            case 25:
            default:
                SortationTripUseCase.emitCurrentTrip((SortationTripUseCase) obj, emitter);
                break;
            case 22:
                LocationProvider.emitFetchedLocation((LocationProvider) obj, emitter);
                break;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Runs EventStore.cleanUp as the guarded section and returns its result unchanged.
        return ((EventStore) this.target).cleanUp();
    }

    @Override // androidx.fragment.app.E
    public void f(Bundle bundle, String str) {
        int i = this.tag;
        Object obj = this.target;
        // Tag 3 goes to ActivityCheckListFragment and any other tag goes to
        // TripDetailsHomeActivity. Both receive the key before the bundle, which is the reverse of
        // this method's parameter order.
        switch (i) {
            case 3:
                ActivityCheckListFragment.onTripIdVerificationDisclaimerResult((ActivityCheckListFragment) obj, str, bundle);
                break;
            default:
                TripDetailsHomeActivity.handleOrderCancelledResult((TripDetailsHomeActivity) obj, str, bundle);
                break;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ReviewManagerWrapper.logReviewFlowComplete((ReviewManagerWrapper) this.target, task);
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        int i = this.tag;
        Object obj = this.target;
        // Tags 6 to 19, 21, 25 and 26 have their own branch. Tags 20, 22, 23, 24 and any unlisted
        // value, such as 0, call TripProgressPresenter.hideTaskStatusProgress, so target must be
        // that presenter for those tags.
        switch (i) {
            case 6:
                LocalReturnReasonRepository.onDeleteReasons((LocalReturnReasonRepository) obj);
                break;
            case 7:
                LocalTaskData.runCleanForLogout((LocalTaskData) obj);
                break;
            case 8:
                AvailabilityDeliveryAreaUpdatePresenter.hideSaveDeliveryAreaProgress((AvailabilityDeliveryAreaUpdatePresenter) obj);
                break;
            case 9:
                DriverInactiveBottomSheetPresenter.hideKeepOnProgressBar((DriverInactiveBottomSheetPresenter) obj);
                break;
            case 10:
                DriverSupportChatPresenter.hideQueueProgress((DriverSupportChatPresenter) obj);
                break;
            case 11:
                DeleteAccountPresenter.hideLoadProgress((DeleteAccountPresenter) obj);
                break;
            case 12:
                UserAcknowledgementBottomSheetPresenter.hideInitProgress((UserAcknowledgementBottomSheetPresenter) obj);
                break;
            case 13:
                SplashInteractor.notifyLogoutSuccess((SplashInteractor) obj);
                break;
            case 14:
                DeliveryProgressPresenter.hideConfirmArrivedProgress((DeliveryProgressPresenter) obj);
                break;
            case 15:
                FeedbackPresenter.finishFeedbackFlow((FeedbackPresenter) obj);
                break;
            case 16:
                NewTripPresenter.navigateHomeAfterStopTrip((NewTripPresenter) obj);
                break;
            case 17:
                ReturnItemsCheckListPresenter.hideStartDeliveryProgress((ReturnItemsCheckListPresenter) obj);
                break;
            case 18:
                ScanDropOffItemsPresenter.hideToteUpdateLoading((ScanDropOffItemsPresenter) obj);
                break;
            case 19:
                TripDetailsAvailablePresenter.onTripActionComplete((TripDetailsAvailablePresenter) obj);
                break;
            case 20:
            case 22:
            case 23:
            case 24:
            default:
                TripProgressPresenter.hideTaskStatusProgress((TripProgressPresenter) obj);
                break;
            case 21:
                PlannedDistanceDB.onDbActionComplete((PlannedDistanceDB) obj);
                break;
            case 25:
                ReviewStopPresenter.dismissProgressDialog((ReviewStopPresenter) obj);
                break;
            case 26:
                ManifestReviewPresenter.hideScanMoreClickedProgressBar((ManifestReviewPresenter) obj);
                break;
        }
    }
}
