/*
 * Adapts static handlers to RxJava's Consumer and Function interfaces so one class can stand in
 * for many small callbacks. Each instance holds an integer selector and a Function1 callback, both
 * set once in the constructor. apply and accept switch on the selector and pass the incoming value
 * plus the callback to the matching static method. The two methods name different selector values,
 * and each sends every unlisted value to its default branch. So the interface an instance is used
 * through must agree with its selector.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.available;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.myzone.HomeZoneFragment;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.offer.ChainOfferRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsPresenter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.common.BasePresenter;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared Rx callback; the selector picks which handler receives the value and callback.
public final class TripDetailsAvailableActionDispatcher implements Consumer<Object>, Function<Object, Object> {
    /**
     * Handed unchanged to whichever handler runs, as its second argument; the dispatcher never
     * calls it itself.
     */
    public final Function1 callback;
    /**
     * Selects the branch in both apply and accept; it is final, so one instance always routes to
     * the same handlers.
     */
    public final int selector;

    public TripDetailsAvailableActionDispatcher(int i, Function1 function1) {
        this.selector = i;
        this.callback = function1;
    }

    /**
     * Used when the instance acts as a mapping Function; it returns whatever the chosen handler
     * returns, and an exception from the handler reaches the caller since nothing here catches it.
     * Only selectors 4, 9, 16, 17, 19, 23 and 26 have their own branch.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.selector) {
            case 4:
                return HomeBottomSheetPresenter.invokeHandleBoosterStatusFirst(obj, this.callback);
            case 9:
                return HomeBottomSheetPresenter.invokePrepareHomeScreen(obj, this.callback);
            case 16:
                return ChainOfferRepository.invokeFetchAvailableChainOffers(obj, this.callback);
            case 17:
                return CurrentChainTripInteractor.applyCheckAndUpdateActivityStatus(obj, this.callback);
            case 19:
                return StopArrivalInteractor.invokeHandleCancellation(obj, this.callback);
            case 23:
                return StopListInteractor.mapLastCompletedStopId(obj, this.callback);
            case 26:
                return StartTripInteractor.applyStartTripSingle(obj, this.callback);
            // Every other selector lands here; an instance built with selector 0 and passed to map
            // would call invokeRejectOfferCompletable, not consumeAcceptResponse, which is the
            // accept handler for 0.
            default:
                return TripDetailsPresenter.invokeRejectOfferCompletable(obj, this.callback);
        }
    }

    /**
     * Used when the instance acts as a Consumer, for example a subscribe callback; accept returns
     * nothing, so the handler runs only for its effects. Selectors that have an apply branch are
     * not listed here.
     */
    @Override
    public void accept(Object obj) {
        switch (this.selector) {
            case 0:
                TripDetailsAvailablePresenter.consumeAcceptResponse(obj, this.callback);
                return;
            case 1:
                SingleActivityDropOffChecklistPresenter.acceptContactButtonClick(obj, this.callback);
                return;
            case 2:
                SingleActivityDropOffChecklistPresenter.consumeChecklistEvent(obj, this.callback);
                return;
            case 3:
                SingleActivityDropOffChecklistPresenter.acceptProceedNextEvent(obj, this.callback);
                return;
            case 5:
                HomeBottomSheetPresenter.invokeSetupActionViewObserver(obj, this.callback);
                return;
            case 6:
                HomeBottomSheetPresenter.invokeLoadSparkNowItemsSecond(obj, this.callback);
                return;
            case 7:
                HomeBottomSheetPresenter.consumePrepareHomeScreenResult(obj, this.callback);
                return;
            case 8:
                HomeBottomSheetPresenter.dispatchPendingCancellationNotification(obj, this.callback);
                return;
            case 10:
                HomeZoneFragment.invokeBitmapCallback(obj, this.callback);
                return;
            case 11:
                NewChainingTripPresenter.forwardCancelledChainTaskLocationSecond(obj, this.callback);
                return;
            case 12:
                NewChainingTripPresenter.forwardCanceledTripTrack(obj, this.callback);
                return;
            case 13:
                NewChainingTripPresenter.forwardCustomerChatAction(obj, this.callback);
                return;
            case 14:
                ChainingPickupPresenter.applyLoadCheckListErrorCallback(obj, this.callback);
                return;
            case 15:
                ChainingPickupPresenter.applyUpdatePickStatusErrorCallback(obj, this.callback);
                return;
            case 18:
                InstructionsPresenter.acceptStopError(obj, this.callback);
                return;
            case 20:
                StopArrivalPresenter.dispatchColdChainAwareness(obj, this.callback);
                return;
            case 21:
                StopArrivalPresenter.dispatchConfirmArrivalError(obj, this.callback);
                return;
            case 22:
                StopArrivalPresenter.dispatchContactButtonError(obj, this.callback);
                return;
            case 24:
                StopListPresenter.dispatchLocationCallback(obj, this.callback);
                return;
            case 25:
                StopListPresenter.dispatchContactCustomerCallback(obj, this.callback);
                return;
            case 28:
                BasePresenter.consumeWithCallback(obj, this.callback);
                return;
            // Reached by any selector without a case above, including 4, 9, 16, 17, 19, 23, 26 and
            // 27. Tracing selector 9: accept runs invokeAreaConsumer12, while apply on the same
            // instance would run invokePrepareHomeScreen.
            default:
                AvailabilityRepository.invokeAreaConsumer12(obj, this.callback);
                return;
        }
    }
}
