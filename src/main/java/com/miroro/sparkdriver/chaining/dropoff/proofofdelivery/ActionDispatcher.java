/*
 * Routes RxJava callbacks to static handler methods in several feature classes, so one class can
 * act as either a mapping Function or a Consumer. The int kind fixed at construction picks the
 * target, and the stored Function1 is passed along unchanged with each emitted value. apply covers
 * the value-returning kinds and accept covers the side-effect kinds. The two switch statements
 * share no case labels, and each has a default that catches every kind it does not list.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.ui.TextContentSwitcher;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.itemscan.remote.ItemScanRemoteData;
import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData;
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared Rx callback; kind selects which lambda body runs.
public final class ActionDispatcher implements Function, Consumer {

    /**
     * Selects the handler and never changes after construction; for example kind 12 sends apply to
     * LocalStopData.getNonProcessedIdvStopForDayLambda, and kind 1 sends accept to
     * SingleActivityDropOffChecklistPresenter.processReturnOrderDataLambda.
     */
    public final int kind;
    /**
     * Callback handed as the second argument to whichever handler kind picks; this class never
     * invokes it itself.
     */
    public final Function1 action;

    public ActionDispatcher(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Runs when the instance is used as an Rx Function and returns whatever the chosen handler
     * returns. Any kind outside 0, 3, 9 to 14, 16, 19, 22, 27 and 28 reaches the default, so a
     * kind that accept handles, such as 1, would go to LocalTaskData.saveTaskSuspendLambda here.
     */
    @Override
    public Object apply(Object value) {
        int k = kind;
        Function1 fn = action;
        switch (k) {
            case 0:
                return ProofOfDeliveryInteractor.submitPhotosProofLambda(value, fn);
            case 3:
                return SingleActivityDropOffChecklistPresenter.bindCheckListStateLambda(value, fn);
            case 9:
                return ChainingPickupPresenter.verifyOrderLambda(value, fn);
            case 10:
                return ChainingPickupPresenter.buildPickupStepListLambda(value, fn);
            case 11:
                return ItemScanRemoteData.fetchItemsForScanLambda(value, fn);
            case 12:
                return LocalStopData.getNonProcessedIdvStopForDayLambda(value, fn);
            case 13:
                return ChainToteRepository.mergeTotesWithSameLpnLambda(value, fn);
            case 14:
                return ChainingTripRepository.invokeIsPickReadyForTripLambda(value, fn);
            case 16:
                return StopArrivalInteractor.proceedToStopAfterArrivalConfirmationMapper(value, fn);
            case 19:
                return StopListInteractor.getUpdatedStopListLambda(value, fn);
            case 22:
                return ChainingTrackingLocationReceiver.validateTripLambda(value, fn);
            case 27:
                return ReasonCodesRepository.notifyFailedValidationLambda(value, fn);
            case 28:
                return TaskRepository.createUnassignedTaskLambda(value, fn);
            // Every unlisted kind lands here, including negative values and values above 28.
            default:
                return LocalTaskData.saveTaskSuspendLambda(value, fn);
        }
    }

    /**
     * Runs when the instance is used as an Rx Consumer, and whatever the handler returns is
     * dropped. Kinds 1, 2, 4 to 8, 15, 17, 18, 20, 21 and 23 to 25 have explicit cases.
     */
    @Override
    public void accept(Object value) {
        int k = kind;
        Function1 fn = action;
        switch (k) {
            case 1:
                SingleActivityDropOffChecklistPresenter.processReturnOrderDataLambda(value, fn);
                // Each case returns at once, so control never falls through into the next handler.
                return;
            case 2:
                SingleActivityDropOffChecklistPresenter.showDestinationReachedLambda(value, fn);
                return;
            case 4:
                HomeBottomSheetPresenter.forwardToCallback(value, fn);
                return;
            case 5:
                HomeBottomSheetPresenter.relayToCallback(value, fn);
                return;
            case 6:
                HomeBottomSheetPresenter.dispatchToCallback(value, fn);
                return;
            case 7:
                TextContentSwitcher.forwardToCallback(value, fn);
                return;
            case 8:
                ChainingPickupInteractor.getLatestETALambda(value, fn);
                return;
            case 15:
                StopArrivalInteractor.proceedToStopAfterArrivalConfirmationConsumer(value, fn);
                return;
            case 17:
                StopArrivalPresenter.bindVerificationProgressLambda(value, fn);
                return;
            case 18:
                StopArrivalPresenter.bindIdEyeLambda(value, fn);
                return;
            case 20:
                StopListPresenter.updateToolbarStepReachedLambda(value, fn);
                return;
            case 21:
                StopListPresenter.setupProceedNextActionLambda(value, fn);
                return;
            case 23:
                StartTripInteractor.getTripDetailsStateLambda(value, fn);
                return;
            case 24:
                TripDetailsPresenter.displayTripDetailsStartLambda(value, fn);
                return;
            case 25:
                AvailabilityRepository.saveStateLambda(value, fn);
                return;
            // Catches every other kind, including 26 and any kind that apply handles, so a kind
            // given to the wrong interface still runs OfferRepository.loadMoreLambda.
            default:
                OfferRepository.loadMoreLambda(value, fn);
        }
    }
}
