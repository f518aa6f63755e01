/*
 * Adds RxJava's Predicate to the Function and Consumer roles, so one class can back mappers,
 * subscribers and filters. Each role picks a static handler by a selector fixed at construction.
 * Whichever method runs, it passes the incoming value and the stored Function1 callback to the
 * chosen handler. apply returns the handler's object, accept returns nothing and test returns the
 * handler's boolean. Function and Predicate are implemented as raw types, so apply and test take a
 * plain Object with no generic type checks at compile time.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.available;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.offer.remote.RemoteOfferData;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;
import com.miroro.sparkdriver.data.RepositoryDataManager;
import com.miroro.sparkdriver.data.coldchain.ColdChainRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.extensions.SingleKt;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

// Shared Rx callback; the selector picks which handler receives the value and callback.
public final class TripDetailsAvailablePredicateDispatcher implements Function, Consumer<Object>, Predicate {
    /**
     * The same Function1 is given to every handler in all three switches; this class never invokes
     * it.
     */
    public final Function1 callback;
    /**
     * Shared by apply, accept and test; its value decides which of these has a named branch for it
     * and which falls to a default.
     */
    public final int selector;

    public TripDetailsAvailablePredicateDispatcher(int i, Function1 function1) {
        this.selector = i;
        this.callback = function1;
    }

    /**
     * Named mapping branches exist for selectors 0, 6, 8, 14, 21 and 24 only; any exception from
     * the handler reaches the caller unchanged, since nothing here catches it.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                return TripDetailsAvailablePresenter.applyMapper(obj, this.callback);
            case 6:
                return HomeBottomSheetPresenter.invokeHandleBoosterStatus(obj, this.callback);
            case 8:
                return HomeBottomSheetPresenter.acceptPrepareHomeScreen(obj, this.callback);
            case 14:
                return RemoteOfferData.invokeRejectOfferMapping(obj, this.callback);
            case 21:
                return StartTripInteractor.applyStartChainUpdateSingle(obj, this.callback);
            case 24:
                return RepositoryDataManager.applyLoginDataMapper(obj, this.callback);
            // Every other selector maps through invokeCaptchaPublisher; selector 17, whose named
            // branch is in test, would end up here if the instance were used as a Function.
            default:
                return SingleKt.invokeCaptchaPublisher(obj, this.callback);
        }
    }

    /**
     * Consumer side, covering twenty listed selectors; none of them also appears in apply or test.
     */
    @Override
    public void accept(Object obj) {
        switch (this.selector) {
            case 1:
                SingleActivityDropOffChecklistPresenter.acceptContactButtonEvent(obj, this.callback);
                return;
            case 2:
                SingleActivityDropOffChecklistPresenter.acceptResizeResult(obj, this.callback);
                return;
            case 3:
                SingleActivityDropOffChecklistPresenter.acceptIssueResolvedClick(obj, this.callback);
                return;
            case 4:
                HomeBottomSheetPresenter.runGetChainTripDetails(obj, this.callback);
                return;
            case 5:
                HomeBottomSheetPresenter.invokeSetupStartTripObserverFirst(obj, this.callback);
                return;
            case 7:
                HomeBottomSheetPresenter.invokeFetchChainingTripDetails2(obj, this.callback);
                return;
            case 9:
                NewChainingTripPresenter.forwardTripDetailsLoadSecond(obj, this.callback);
                return;
            case 10:
                NewChainingTripPresenter.forwardCustomerChatActionAlt(obj, this.callback);
                return;
            case 11:
                ChainingPickupPresenter.applyProceedNextCallback(obj, this.callback);
                return;
            case 12:
                ChainingPickupPresenter.applyCheckListCallback(obj, this.callback);
                return;
            case 13:
                ChainingPickupPresenter.applyPickStatusCallback(obj, this.callback);
                return;
            case 15:
                StopArrivalPresenter.dispatchColdChainAwarenessError(obj, this.callback);
                return;
            case 16:
                StopArrivalPresenter.dispatchStatusUpdateStart(obj, this.callback);
                return;
            case 18:
                StopListPresenter.dispatchLocationFifthCallback(obj, this.callback);
                return;
            case 19:
                StopListPresenter.dispatchContactCustomerSecondCallback(obj, this.callback);
                return;
            case 20:
                ChainingTrackingLocationReceiver.consumeSendDriverLocation(obj, this.callback);
                return;
            case 22:
                TripDetailsPresenter.invokeOfferPauseConsumer(obj, this.callback);
                return;
            case 23:
                FeatureFlagManager.acceptSingleFunction(obj, this.callback);
                return;
            case 26:
                CurrentTripInteractor.invokeCurrentTripFirst(obj, this.callback);
                return;
            case 27:
                TripRepository.runFetchTripDetailsCallback(obj, this.callback);
                return;
            // Takes 0, 6, 8, 14, 17, 21, 24, 25 and every value not listed. Selector 25 has no
            // case in any of the three switches, so each method runs its default handler for it.
            default:
                AvailabilityPresenter.forwardSetupDriverRelatedDataResult(obj, this.callback);
                return;
        }
    }

    /**
     * Filter side with one named branch; the result is the handler's boolean, returned as is.
     */
    @Override
    public boolean test(Object obj) {
        switch (this.selector) {
            case 17:
                return StopListInteractor.invokePredicate(obj, this.callback);
            // Every selector except 17 reaches this branch; selector 4, for example, would filter
            // through filterLocalColdChainCancellationTime, while its accept branch runs
            // runGetChainTripDetails.
            default:
                return ColdChainRepository.filterLocalColdChainCancellationTime(obj, this.callback);
        }
    }
}
