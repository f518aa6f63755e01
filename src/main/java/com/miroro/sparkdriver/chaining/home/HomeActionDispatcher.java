/*
 * Bundles a kind code with two untyped arguments so that one class can serve both as an RxJava
 * Action and as the u callback, forwarding each call to a static method elsewhere in the app. run
 * handles kinds 0, 3, 4, 6 and 7 with a default for the rest, while e handles 1 and 2 with its own
 * default; the two switches share the kind field but not their case sets. Each branch casts first
 * and second to the types its target expects, so a mismatched pair throws ClassCastException when
 * the callback fires, not when the object is built.
 */
package com.miroro.sparkdriver.chaining.home;

import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripLiteDataSource;
import com.miroro.sparkdriver.data.model.trip.HomeTripLiteResponse;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.data.notification.LocalNotificationData;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteRepository;
import com.miroro.swift.sortation.model.SortationTrip;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;

import io.reactivex.u;

// Shared callback; kind selects which target method receives first and second.
public final class HomeActionDispatcher implements io.reactivex.functions.Action, u {
    /**
     * Fixed at construction; whether the caller invokes run or e decides which of the two switches
     * reads it.
     */
    public final int kind;

    /**
     * In every branch this is the object that owns the called method, cast to that owner's type
     * and passed as the first argument.
     */
    public final Object first;

    /**
     * Passed as the second argument: a String in cases 3 and 4 and in every branch of e, and a
     * function or model object in cases 0, 6, 7 and the default.
     */
    public final Object second;

    public HomeActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Any kind not listed here, such as 1, 2 or 5, lands in the default branch, which casts
        // first to ManifestReviewPresenter and second to SortationTrip.
        switch (this.kind) {
            case 0:
                HomeBottomSheetPresenter.runClearAndStopCurrentTripFromLocal((HomeBottomSheetPresenter) this.first, (kotlin.jvm.functions.a_2) this.second);
                break;
            case 3:
                LocalNotificationData.removePreference((LocalNotificationData) this.first, (String) this.second);
                break;
            case 4:
                ProofOfDeliveryRepository.runRemoveAttemptsCountForCustomerPasscodeValidation((ProofOfDeliveryRepository) this.first, (String) this.second);
                break;
            case 6:
                HomeTripsPresenter.clearAndShowTripLiteResponse((HomeTripsPresenter) this.first, (HomeTripLiteResponse) this.second);
                break;
            case 7:
                TripCompleteRepository.saveTripAction((TripCompleteRepository) this.first, (Trip) this.second);
                break;
            default:
                ManifestReviewPresenter.onCheckoutApprovalRequested((ManifestReviewPresenter) this.first, (SortationTrip) this.second);
                break;
        }
    }

    @Override
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        // Only 1 and 2 are matched, so every other kind, including those that run handles, reaches
        // the rejected-tasks call; the emitter is passed on unchanged as the third argument, and
        // the target method decides what to emit.
        switch (this.kind) {
            case 1:
                LocalStopData.emitStopsList((LocalStopData) this.first, (String) this.second, emitter);
                break;
            case 2:
                LocalChainTripLiteDataSource.subscribeTripLite((LocalChainTripLiteDataSource) this.first, (String) this.second, emitter);
                break;
            default:
                LocalTaskData.emitRejectedTasks((LocalTaskData) this.first, (String) this.second, emitter);
                break;
        }
    }
}
