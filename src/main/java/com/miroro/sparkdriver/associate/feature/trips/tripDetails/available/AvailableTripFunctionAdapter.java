/*
 * Adapts a Kotlin Function1 into RxJava Function and Consumer callbacks. Each call is forwarded,
 * together with that function, to a static helper chosen by an integer selector. apply and accept
 * switch on the same selector, so one instance is meant for one role: selectors with a case in
 * apply serve as mappers, and those with a case in accept serve as consumers. A selector sent to
 * the method that has no case for it does not fail; it runs that method's default helper. Nothing
 * is cached, and each call goes straight through.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.available;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRemoteDataSource;
import com.miroro.sparkdriver.chaining.repository.offer.remote.RemoteOfferData;
import com.miroro.sparkdriver.chaining.repository.tote.remote.ToteRemoteData;
import com.miroro.sparkdriver.chaining.shared.parkingBay.ParkingBayInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository;
import com.miroro.sparkdriver.data.reasons.remote.RemoteReasonCodesData;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared Rx callback whose behaviour is chosen by the selector passed at construction.
public final class AvailableTripFunctionAdapter
        implements Consumer,
                   Function
{
    /**
     * Fixed at construction and never reassigned; it picks the branch in both apply and accept.
     */
    public final int selector;
    /**
     * Passed unchanged as the second argument of every helper; the adapter never invokes it
     * itself.
     */
    public final Function1 target;

    /**
     * The selector comes first here, unlike AvailableTripDispatcher, whose constructor takes the
     * target first.
     */
    public AvailableTripFunctionAdapter(final int selector, final Function1 target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The helper's result goes back to the Rx operator as is; RxJava 2 operators reject a null
     * result from a Function with a NullPointerException.
     */
    @Override
    public final Object apply(final Object o) {
        // Eleven selectors have mapping cases here. Any other, for example 0, which has an accept
        // case, runs TripRepository.applyTripMapper instead.
        switch (this.selector) {
            case 11: {
                return FraudDetectionRemoteDataSource.runValidateTripStart(o, this.target);
            }
            case 12: {
                return RemoteOfferData.invokeFetchOffersMapping(o, this.target);
            }
            case 13: {
                return ToteRemoteData.applyMapper(o, this.target);
            }
            case 15: {
                return StopArrivalInteractor.invokeRetrieveLocation(o, this.target);
            }
            case 19: {
                return ChainingTrackingLocationReceiver.mapDriverLocationCompletable(o, this.target);
            }
            case 20: {
                return StartTripInteractor.applyStartChainStopSingle(o, this.target);
            }
            case 23: {
                return AvailabilityRepository.mapToWeeklySchedule0(o, this.target);
            }
            case 24: {
                return ReturnReasonsRepository.invokeFilterReasons(o, this.target);
            }
            case 25: {
                return RemoteReasonCodesData.invokeRescheduleList(o, this.target);
            }
            case 26: {
                return TaskRepository.applyTaskMapper(o, this.target);
            }
            case 28: {
                return TripRepository.applyTripLiteListMapper(o, this.target);
            }
            // Also covers selectors such as 27 that have a case in neither method.
            default: {
                return TripRepository.applyTripMapper(o, this.target);
            }
        }
    }

    /**
     * Each branch hands the value and target to one helper and returns; an exception thrown by the
     * helper passes out to the Rx caller.
     */
    @Override
    public final void accept(final Object o) {
        // Seventeen selectors have consumer cases. A mapper selector such as 11 lands in the
        // default and calls CurrentTripInteractor.invokeSetCurrentTrip.
        switch (this.selector) {
            case 0: {
                TripDetailsAvailablePresenter.consumeErrorSignal(o, this.target);
                return;
            }
            case 1: {
                SingleActivityDropOffChecklistPresenter.acceptOrderLinesClick(o, this.target);
                return;
            }
            case 2: {
                SingleActivityDropOffChecklistPresenter.acceptChecklistUpdate(o, this.target);
                return;
            }
            case 3: {
                HomeBottomSheetPresenter.invokeLoadAvailableOffersFirst(o, this.target);
                return;
            }
            case 4: {
                HomeBottomSheetPresenter.invokeLogHomeWithOfferLoadTime(o, this.target);
                return;
            }
            case 5: {
                HomeBottomSheetPresenter.invokeSetupChainingTripDetailsChangedSecond(o, this.target);
                return;
            }
            case 6: {
                HomeBottomSheetPresenter.invokeBottomSheetConsumer(o, this.target);
                return;
            }
            case 7: {
                NewChainingTripPresenter.forwardCancelledChainTaskLocationAlt(o, this.target);
                return;
            }
            case 8: {
                NewChainingTripPresenter.forwardTripDetailsNavigationAlt(o, this.target);
                return;
            }
            case 9: {
                ChainingPickupPresenter.applyContactDialogCallback(o, this.target);
                return;
            }
            case 10: {
                ChainingPickupPresenter.applyOrderlineCallback(o, this.target);
                return;
            }
            case 14: {
                ParkingBayInteractor.invokeSubmitCallback(o, this.target);
                return;
            }
            case 16: {
                StopArrivalPresenter.dispatchArrivalCallback(o, this.target);
                return;
            }
            case 17: {
                StopArrivalPresenter.dispatchArrivalSecondCallback(o, this.target);
                return;
            }
            case 18: {
                StopListPresenter.dispatchLocationFourthCallback(o, this.target);
                return;
            }
            case 21: {
                TripDetailsPresenter.invokeRejectOfferErrorConsumer(o, this.target);
                return;
            }
            case 22: {
                FeatureFlagManager.acceptErrorFunction(o, this.target);
                return;
            }
            // Fallback for any selector without a case above, including every selector that is
            // handled in apply.
            default: {
                CurrentTripInteractor.invokeSetCurrentTrip(o, this.target);
                return;
            }
        }
    }
}
