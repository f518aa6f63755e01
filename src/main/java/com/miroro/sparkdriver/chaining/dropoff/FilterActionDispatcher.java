/*
 * Forwards values from reactive callbacks to static bridge methods across the trip, home, pickup,
 * stop and data repositories, passing each the value and the stored Function1. The kind, set once
 * in the constructor, decides the target inside apply_2 and accept. test always goes to a single
 * feedback bridge whatever the kind. The same number means different targets in different methods,
 * so the caller's kind has to match the method its stream calls.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.itemscan.ItemScanRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.data.authentication.AuthenticationRepository;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.feedback.FeedbackRepository;
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository;
import com.miroro.sparkdriver.data.reasons.remote.RemoteReturnReasonsData;
import com.miroro.sparkdriver.data.task.TaskRepository;

import io.reactivex.functions.d;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback object: {@code kind} selects which static lambda bridge receives the value and the wrapped function.
 */
public final class FilterActionDispatcher implements d, io.reactivex.functions.g, io.reactivex.functions.i {
    /**
     * Immutable selector. apply_2 lists 3, 9, 10, 17–19, 21, 22, 25, 27 and 28, while accept lists
     * 0–2, 4–8, 11–16, 20 and 23. Anything else in either method goes to the default branch.
     */
    public final int kind;
    /**
     * Passed as the second argument to the selected bridge and never invoked here.
     */
    public final Function1 action;

    /**
     * Stores both values without checks, so a bad kind shows up only as a default-branch call when
     * a value arrives.
     */
    public FilterActionDispatcher(int kind, Function1 function1) {
        this.kind = kind;
        this.action = function1;
    }

    @Override
    public final java.lang.Object apply_2(java.lang.Object obj) {
        // Returns the bridge's result as is. For example, kind 17 returns
        // ItemScanRepository.updateItemStatusOffline$lambda$9(obj, action).
        switch (this.kind) {
            case 3:
                return SingleActivityDropOffChecklistPresenter.getRejectReasonCodes$lambda$0(obj, this.action);
            case 9:
                return HomeBottomSheetPresenter.fetchBoosterStatus$lambda$91(obj, this.action);
            case 10:
                return NewChainingTripInteractor.fetchTripDetails$lambda$18(obj, this.action);
            case 17:
                return ItemScanRepository.updateItemStatusOffline$lambda$9(obj, this.action);
            case 18:
                return CurrentChainTripInteractor.handleMultiDeliveryStopCancellationBroadcast$lambda$1(obj, this.action);
            case 19:
                return StopArrivalInteractor.sendLocationUpdateIfRequired$lambda$4(obj, this.action);
            case 21:
                return StopArrivalPresenter.observeVerificationStatus$lambda$15(obj, this.action);
            case 22:
                return StopListInteractor.fetchEtaApi$lambda$13(obj, this.action);
            case 25:
                return AvailabilityRepository.fetchSchedules$lambda$13(obj, this.action);
            case 27:
                // Kinds 27 and 28 both deal with return reasons but belong to different classes
                // (ReturnReasonsRepository and RemoteReturnReasonsData), so each number fixes the
                // class as well as the bridge.
                return ReturnReasonsRepository.mapHotReturnReasonsPartially$lambda$3(obj, this.action);
            case 28:
                return RemoteReturnReasonsData.observeReturnReasonCodes$lambda$2(obj, this.action);
            // Receives every apply_2 kind without its own case, including accept kinds like 0, and
            // hands back TaskRepository.observeActiveTripByDriverIdFromRoom$lambda$12's result.
            default:
                return TaskRepository.observeActiveTripByDriverIdFromRoom$lambda$12(obj, this.action);
        }
    }

    @Override
    public final void accept(java.lang.Object obj) {
        // Each case calls one bridge and returns at once, so exactly one bridge runs per value.
        switch (this.kind) {
            case 0:
                ActivityChecklistInteractor.markStopRejectedLocally$lambda$7(obj, this.action);
                return;
            case 1:
                ActivityChecklistPresenter.getContactClickSource$lambda$3(obj, this.action);
                return;
            case 2:
                ActivityChecklistPresenter.getWaitDurationTimer$lambda$1(obj, this.action);
                return;
            case 4:
                HomeBottomSheetPresenter.observeTripLiteList$lambda$45(obj, this.action);
                return;
            case 5:
                HomeBottomSheetPresenter.setupOfferExpiryEvent$lambda$69(obj, this.action);
                return;
            case 6:
                HomeBottomSheetPresenter.fetchAvailableOffers$lambda$6(obj, this.action);
                return;
            case 7:
                HomeBottomSheetPresenter.handleAcceptOfferClick$lambda$5(obj, this.action);
                return;
            case 8:
                HomeBottomSheetPresenter.fetchTripDetails$lambda$313(obj, this.action);
                return;
            case 11:
                NewChainingTripPresenter.handleCancelTrip$lambda$0(obj, this.action);
                return;
            // Kinds 12 and 13 target two different
            // NewChainingTripPresenter.attachActivityObservers bridges ($lambda$3 and $lambda$7),
            // and 15 and 16 do the same for ChainingPickupPresenter.onSecondaryCallback ($lambda$1
            // and $lambda$7).
            case 12:
                NewChainingTripPresenter.attachActivityObservers$lambda$3(obj, this.action);
                return;
            case 13:
                NewChainingTripPresenter.attachActivityObservers$lambda$7(obj, this.action);
                return;
            case 14:
                ChainingPickupInteractor.fetchLatestETARequestLog$lambda$5(obj, this.action);
                return;
            case 15:
                ChainingPickupPresenter.onSecondaryCallback$lambda$1(obj, this.action);
                return;
            case 16:
                ChainingPickupPresenter.onSecondaryCallback$lambda$7(obj, this.action);
                return;
            case 20:
                StopArrivalPresenter.handleCtaClick$lambda$24(obj, this.action);
                return;
            case 23:
                StopListPresenter.setActionButtonSetupObserver$lambda$2(obj, this.action);
                return;
            // Every accept kind without a case above, for example 3 or 30, ends in
            // AuthenticationRepository.performReAuthentication$lambda$26.
            default:
                AuthenticationRepository.performReAuthentication$lambda$26(obj, this.action);
                return;
        }
    }

    @Override
    public final boolean test(java.lang.Object obj) {
        // Ignores kind: any instance used as a predicate returns
        // FeedbackRepository.getFeedbackForTask$lambda$7's boolean for obj.
        return FeedbackRepository.getFeedbackForTask$lambda$7(obj, this.action);
    }
}
