/*
 * Lets one class fill RxJava Function, Consumer and Predicate slots by pairing a Kotlin Function1
 * with an integer selector. apply, accept and test each switch on that selector and pass the input
 * and the function to a static helper. A selector therefore belongs to the one method that has a
 * case for it. In the other methods it reaches their default helper: for example, selector 25 is
 * the only predicate case, but through accept it calls
 * AvailabilityRepository.invokeScheduleConsumer1.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRemoteDataSource;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.shared.parkingBay.ParkingBayInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.data.RepositoryDataManager;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

// Shared Rx callback whose behaviour is chosen by the selector passed at construction.
public final class CompletedTripPredicateAdapter
        implements Consumer,
                   Function,
                   Predicate
{
    /**
     * Set once and shared by all three interface methods; each uses it to pick its own helper.
     */
    public final int selector;
    /**
     * Passed unchanged to every helper; the adapter never calls it directly.
     */
    public final Function1 target;

    public CompletedTripPredicateAdapter(final int selector, final Function1 target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Seven selectors (11, 12, 13, 14, 15, 17, 24) have mapping cases, and each helper's return
     * value is handed back unchanged.
     */
    @Override
    public final Object apply(final Object o) {
        switch (this.selector) {
            case 11: {
                return FraudDetectionRemoteDataSource.runValidateGeoLocation(o, this.target);
            }
            case 12: {
                return StopRepository.applyLatestETA(o, this.target);
            }
            case 13: {
                return ChainingTripLiteRepository.applyMapper(o, this.target);
            }
            case 14: {
                return CurrentChainTripInteractor.applyCompleteTrip(o, this.target);
            }
            case 15: {
                return ChainingTripFlowRouter.mapActivityForAnalysisFetch(o, this.target);
            }
            case 17: {
                return StopArrivalInteractor.invokeCheckLocationAndEtaResult(o, this.target);
            }
            case 24: {
                return StartTripInteractor.applyStartChainSingle(o, this.target);
            }
            // Any selector not listed above, such as 0 or 25, runs
            // RepositoryDataManager.mapToDriver.
            default: {
                return RepositoryDataManager.mapToDriver(o, this.target);
            }
        }
    }

    /**
     * Forwards each emission to one helper and returns; exceptions from the helper pass on to the
     * Rx caller.
     */
    @Override
    public final void accept(final Object o) {
        // Nineteen selectors have consumer cases; mapper and predicate selectors such as 11 or 25
        // fall through to the default.
        switch (this.selector) {
            case 0: {
                TripDetailsCompletedPresenter.acceptSuccess(o, this.target);
                return;
            }
            case 1: {
                SingleActivityDropOffChecklistPresenter.acceptCallButtonResult(o, this.target);
                return;
            }
            case 2: {
                SingleActivityDropOffChecklistPresenter.acceptChecklistEvent(o, this.target);
                return;
            }
            case 3: {
                HomeBottomSheetPresenter.invokeLoadAvailableOffersSecond(o, this.target);
                return;
            }
            case 4: {
                HomeBottomSheetPresenter.invokeFetchBoosterSlotsSecond(o, this.target);
                return;
            }
            case 5: {
                HomeBottomSheetPresenter.invokeFetchSelectedTripLiteFirst(o, this.target);
                return;
            }
            case 6: {
                HomeBottomSheetPresenter.applyHomeScreenStep(o, this.target);
                return;
            }
            case 7: {
                NewChainingTripPresenter.forwardTripDetailsNavigation(o, this.target);
                return;
            }
            case 8: {
                NewChainingTripPresenter.forwardCheckCanceledOrder(o, this.target);
                return;
            }
            case 9: {
                ChainingPickupPresenter.applyContactErrorCallback(o, this.target);
                return;
            }
            case 10: {
                ChainingPickupPresenter.applyEtaCalibrationCallback(o, this.target);
                return;
            }
            case 16: {
                ParkingBayInteractor.invokeFetchCallback(o, this.target);
                return;
            }
            case 18: {
                StopArrivalPresenter.dispatchCallButtonResult(o, this.target);
                return;
            }
            case 19: {
                StopArrivalPresenter.dispatchStatusUpdateError(o, this.target);
                return;
            }
            case 20: {
                StopArrivalPresenter.dispatchArrivalThirdCallback(o, this.target);
                return;
            }
            case 21: {
                StopListPresenter.dispatchActionButtonSetup(o, this.target);
                return;
            }
            case 22: {
                StopListPresenter.dispatchColdChainCancellationThirdCallback(o, this.target);
                return;
            }
            case 23: {
                StopListPresenter.dispatchEtaRecalibrationCallback(o, this.target);
                return;
            }
            case 26: {
                TripDetailsPresenter.invokeItemLabelClickHandler(o, this.target);
                return;
            }
            // Fallback for every selector without a consumer case, including the seven mapper
            // selectors and 25.
            default: {
                AvailabilityRepository.invokeScheduleConsumer1(o, this.target);
                return;
            }
        }
    }

    /**
     * Returns the helper's boolean directly; the Rx operator using this predicate keeps or drops
     * the value based on that result.
     */
    @Override
    public final boolean test(final Object o) {
        // Only selector 25 has its own case. Any other value, for example 27, which has no case
        // anywhere in this class, calls ReturnReasonsRepository.invokeBooleanPredicate.
        switch (this.selector) {
            case 25: {
                return TripDetailsPresenter.invokeOfferExpiryPredicate(o, this.target);
            }
            default: {
                return ReturnReasonsRepository.invokeBooleanPredicate(o, this.target);
            }
        }
    }
}
