/*
 * Connects a Kotlin Function1 to RxJava Function and Consumer slots through static helpers, mostly
 * for presenters and repositories in the chaining trip flow. The integer selector given at
 * construction is read by both apply and accept, so one instance serves only the role whose method
 * has a case for that selector. Calling the other method runs its default helper instead of
 * failing. Both fields are set once and never changed, so an instance can be reused across
 * emissions without any further setup.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.itemscan.ItemScanRepository;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared Rx callback whose behaviour is chosen by the selector passed at construction.
public final class CompletedTripActionAdapter
        implements Consumer,
                   Function
{
    /**
     * Chooses the branch in apply and accept; it is never updated after construction.
     */
    public final int selector;
    /**
     * Forwarded untouched as the second argument to whichever helper the selector picks.
     */
    public final Function1 target;

    public CompletedTripActionAdapter(final int selector, final Function1 target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Eight selectors (4, 10, 16, 17, 19, 20, 22, 25) have mapping cases, and each helper's result
     * is returned unchanged.
     */
    @Override
    public final Object apply(final Object o) {
        switch (this.selector) {
            case 4: {
                return HomeBottomSheetPresenter.applyBottomSheetMapper(o, this.target);
            }
            case 10: {
                return NewChainingTripInteractor.invokeUnreadMessages(o, this.target);
            }
            case 16: {
                return ItemScanRepository.applyFetchItemsList(o, this.target);
            }
            case 17: {
                return StopRepository.applyUpdateStopStatus(o, this.target);
            }
            case 19: {
                return ChainingTripFlowRouter.mapActivityForAnalysis(o, this.target);
            }
            case 20: {
                return StopArrivalInteractor.invokeCheckForPostPickupCancellationResult(o, this.target);
            }
            case 22: {
                return StopArrivalPresenter.mapColdChainAwareness(o, this.target);
            }
            case 25: {
                return StartTripInteractor.applyLocationCheckSingle(o, this.target);
            }
            // Any selector without a case above, such as 0 or 27, reaches
            // FeatureFlagManager.applyCompletableFunction.
            default: {
                return FeatureFlagManager.applyCompletableFunction(o, this.target);
            }
        }
    }

    /**
     * Runs one helper per emission and returns nothing; exceptions from the helper propagate to
     * the Rx caller.
     */
    @Override
    public final void accept(final Object o) {
        // Nineteen selectors have their own consumer case. A mapper selector, for example 4, falls
        // through to TripDetailsPresenter.invokeTripDetailsErrorConsumer.
        switch (this.selector) {
            case 0: {
                TripDetailsCompletedPresenter.acceptSubscription(o, this.target);
                return;
            }
            case 1: {
                SingleActivityDropOffChecklistPresenter.acceptCallButtonEvent(o, this.target);
                return;
            }
            case 2: {
                SingleActivityDropOffChecklistPresenter.acceptCompleteActionResult(o, this.target);
                return;
            }
            case 3: {
                SingleActivityDropOffChecklistPresenter.acceptReturnFrictionEvent(o, this.target);
                return;
            }
            case 5: {
                HomeBottomSheetPresenter.dispatchRoundRobinBeepingNudge(o, this.target);
                return;
            }
            case 6: {
                HomeBottomSheetPresenter.invokeTripDetailsAndSetCurrentTrip(o, this.target);
                return;
            }
            case 7: {
                HomeBottomSheetPresenter.runLogHomeWithTripLoadTime(o, this.target);
                return;
            }
            case 8: {
                HomeBottomSheetPresenter.invokeFetchSelectedTripLiteSecond(o, this.target);
                return;
            }
            case 9: {
                HomeBottomSheetPresenter.invokeSetupHomeStateObserver(o, this.target);
                return;
            }
            case 11: {
                NewChainingTripPresenter.forwardHelpActivityType(o, this.target);
                return;
            }
            case 12: {
                ChainingPickupInteractor.acceptPinSuccess(o, this.target);
                return;
            }
            case 13: {
                ChainingPickupPresenter.applyCantPickupErrorCallback(o, this.target);
                return;
            }
            case 14: {
                ChainingPickupPresenter.applyPickupCallback(o, this.target);
                return;
            }
            case 15: {
                ActivityRepository.applySetStatusToCompleted(o, this.target);
                return;
            }
            case 18: {
                CurrentChainTripInteractor.acceptPostLocationRequest(o, this.target);
                return;
            }
            case 21: {
                StopArrivalPresenter.dispatchNavigateButtonError(o, this.target);
                return;
            }
            case 23: {
                StopListPresenter.dispatchLoadDataCallback(o, this.target);
                return;
            }
            case 24: {
                StopListPresenter.dispatchProceedNextSecondCallback(o, this.target);
                return;
            }
            case 26: {
                TripDetailsPresenter.invokeStartTripClickConsumer(o, this.target);
                return;
            }
            // Catches every selector not listed above, including all eight that have cases in
            // apply.
            default: {
                TripDetailsPresenter.invokeTripDetailsErrorConsumer(o, this.target);
                return;
            }
        }
    }
}
