/*
 * Lets one class act as either an RxJava Consumer or an RxJava Function for many unrelated
 * streams, picking one static target method on each call. The constructor fixes an integer opcode
 * and a Kotlin callback. When RxJava calls accept or apply, the matching switch hands the emitted
 * value and that callback to the chosen target. The opcodes named in accept and those named in
 * apply don't overlap, so each named opcode selects a target on one side only and falls through to
 * the other switch's default. Both fields are final, so the instance itself never changes after
 * construction.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity;

import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.offer.remote.RemoteOfferData;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository;
import com.miroro.sparkdriver.data.reasons.remote.RemoteReasonCodesData;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.data.tote.RemoteToteData;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared Rx callback that forwards to the lambda body selected by opcode.
public final class DispatchingConsumer implements Consumer, Function {
    /**
     * Read on every call by whichever switch runs; any value not named in that switch reaches its
     * default branch.
     */
    public final int opcode;
    /**
     * Passed unchanged as the second argument to every target, so each target decides what to
     * invoke on it; the types are raw, so targets receive plain Objects.
     */
    public final Function1 callback;

    public DispatchingConsumer(int opcode, Function1 callback) {
        this.opcode = opcode;
        this.callback = callback;
    }

    /**
     * Runs a side effect for each emitted item; this override declares no checked exception, so
     * any target can only fail with an unchecked one.
     */
    @Override
    public void accept(Object value) {
        // Example: an instance built with opcode 5 calls
        // HomeBottomSheetPresenter.invokeFetchChainingTripDetails(value, callback) and nothing
        // else for each item.
        switch (opcode) {
            case 0:
                SingleActivityDropOffChecklistPresenter.acceptCallButtonStart(value, callback);
                break;
            case 1:
                SingleActivityDropOffChecklistPresenter.acceptIssueResolvedEvent(value, callback);
                break;
            case 2:
                HomeBottomSheetPresenter.invokeGetChainTripDetailsSecond(value, callback);
                break;
            case 3:
                HomeBottomSheetPresenter.invokeSetupStartTripObserverSecond(value, callback);
                break;
            case 4:
                HomeBottomSheetPresenter.invokeFetchBoosterSlotsFirst(value, callback);
                break;
            case 5:
                HomeBottomSheetPresenter.invokeFetchChainingTripDetails(value, callback);
                break;
            case 6:
                HomeBottomSheetPresenter.invokePrepareHomeScreenInitial(value, callback);
                break;
            case 7:
                NewChainingTripPresenter.forwardCancelledChainTaskLocation(value, callback);
                break;
            case 8:
                NewChainingTripPresenter.forwardTripDetailsLoadAlt(value, callback);
                break;
            case 9:
                NewChainingTripPresenter.forwardCheckCanceledOrderThird(value, callback);
                break;
            case 10:
                ChainingPickupPresenter.applyLoadCheckListStateErrorCallback(value, callback);
                break;
            case 11:
                ChainingPickupPresenter.applyContactCallback(value, callback);
                break;
            case 14:
                StopArrivalPresenter.dispatchCallButtonStart(value, callback);
                break;
            case 15:
                StopArrivalPresenter.dispatchPickStatusProgress(value, callback);
                break;
            case 17:
                StopListPresenter.dispatchLocationThirdCallback(value, callback);
                break;
            case 18:
                StopListPresenter.dispatchEtaRecalibrationSecondCallback(value, callback);
                break;
            case 19:
                ChainingTrackingLocationReceiver.consumeDriverTrackingLocation(value, callback);
                break;
            case 21:
                TripDetailsPresenter.invokeExtraEarningInfoClick(value, callback);
                break;
            case 23:
                AvailabilityRepository.invokeUpdateAreaConsumer14(value, callback);
                break;
            // Catches every opcode not named above, including all nine that apply names, such as
            // 12 or 27, so those reach the current-trip load target when used as a Consumer.
            default:
                CurrentTripInteractor.invokeCurrentTripLoad(value, callback);
                break;
        }
    }

    /**
     * Returns the target's result as the mapped value; RxJava 2 turns a null mapper result into a
     * NullPointerException error, so targets must return non-null.
     */
    @Override
    public Object apply(Object value) {
        switch (opcode) {
            case 12:
                return RemoteOfferData.invokeAcceptOfferFlatMap(value, callback);
            case 13:
                return StopArrivalInteractor.invokeValidateDriverLocation(value, callback);
            case 16:
                return StopListInteractor.mapMilestoneMaybe(value, callback);
            case 20:
                return StartTripInteractor.applyStartChainActivitySingle(value, callback);
            case 22:
                return FeatureFlagManager.applySingleFunction(value, callback);
            case 24:
                return ReasonCodesRepository.invokeRescheduleMapper(value, callback);
            case 25:
                return RemoteReasonCodesData.invokeRescheduleSingle(value, callback);
            case 26:
                return TaskRepository.applyTaskMapper(value, callback);
            case 27:
                return RemoteToteData.mapContainerInfoForTrip(value, callback);
            // Any opcode outside the nine named cases ends here, including every opcode accept
            // names, such as 0 or 23.
            default:
                return TripRepository.applyFetchTripDetails(value, callback);
        }
    }
}
