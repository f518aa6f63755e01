/*
 * Dispatches to one static target per opcode, like DispatchingConsumer, but can also act as a Play
 * Services Tasks success listener. RxJava's accept and apply switch on the opcode fixed at
 * construction and pass the value plus the stored Kotlin callback to the chosen target. onSuccess
 * ignores the opcode and always goes to the notification target. accept names 24 opcodes and apply
 * names three, with no overlap. Opcode 24 appears in neither switch, so it reaches both defaults.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.shared.parkingBay.ParkingBayInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.notification.NotificationRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared Rx and Play Services callback that forwards to the lambda body selected by opcode.
public final class DispatchingConsumerListener implements Consumer, Function, OnSuccessListener {
    /**
     * Read only by accept and apply; onSuccess behaves the same whatever this holds.
     */
    public final int opcode;
    /**
     * Shared by all three entry points, so the notification target in onSuccess receives the same
     * callback as the Rx targets.
     */
    public final Function1 callback;

    public DispatchingConsumerListener(int opcode, Function1 callback) {
        this.opcode = opcode;
        this.callback = callback;
    }

    /**
     * Invoked by the Tasks API with the task's result; the opcode is not consulted, so listener
     * instances differ only in the callback they pass on.
     */
    @Override
    public void onSuccess(Object value) {
        NotificationRepository.applyCallback(value, callback);
    }

    @Override
    public void accept(Object value) {
        // Example: opcode 13 sends the item to StopRepository.acceptRejectStopUpdate, while opcode
        // 14 is not named here and runs the availability schedule target in the default branch.
        switch (opcode) {
            case 0:
                SingleActivityDropOffChecklistPresenter.acceptMilestoneEvent(value, callback);
                break;
            case 1:
                SingleActivityDropOffChecklistPresenter.acceptCompleteActionError(value, callback);
                break;
            case 2:
                HomeBottomSheetPresenter.invokeStartBoosterOfferTimer(value, callback);
                break;
            case 3:
                HomeBottomSheetPresenter.invokeClearAndStopTripCallback(value, callback);
                break;
            case 4:
                HomeBottomSheetPresenter.invokeLogHomeWithNoTripNoOfferLoadTime(value, callback);
                break;
            case 5:
                HomeBottomSheetPresenter.invokeSetupListRefreshObserverSecond(value, callback);
                break;
            case 6:
                HomeBottomSheetPresenter.invokePrepareHomeScreenFinal(value, callback);
                break;
            case 8:
                NewChainingTripPresenter.forwardOnHelpBtnClicked(value, callback);
                break;
            case 9:
                NewChainingTripPresenter.forwardCanceledTripMatch(value, callback);
                break;
            case 10:
                NewChainingTripPresenter.forwardCheckCanceledOrderAlt(value, callback);
                break;
            case 11:
                ChainingPickupInteractor.acceptPinRequest(value, callback);
                break;
            case 12:
                ChainingPickupPresenter.applyCantPickupCallback(value, callback);
                break;
            case 13:
                StopRepository.acceptRejectStopUpdate(value, callback);
                break;
            case 15:
                ChainingTripFlowRouter.acceptStopFetchResult(value, callback);
                break;
            case 16:
                ParkingBayInteractor.invokeFetchSuccessCallback(value, callback);
                break;
            case 18:
                StopArrivalPresenter.dispatchCallButtonError(value, callback);
                break;
            case 19:
                StopArrivalPresenter.dispatchNavigateClick(value, callback);
                break;
            case 20:
                StopArrivalPresenter.dispatchConfirmArrivalClick(value, callback);
                break;
            case 21:
                StopListPresenter.dispatchColdChainCancellationCallback(value, callback);
                break;
            case 22:
                StopListPresenter.dispatchEtaRecalibrationThirdCallback(value, callback);
                break;
            case 23:
                StartTripInteractor.consumeEtaAnalyticsValidation(value, callback);
                break;
            case 25:
                TripDetailsPresenter.invokeOfferExpiredConsumer(value, callback);
                break;
            case 26:
                TripDetailsPresenter.invokeItemLabelErrorHandler(value, callback);
                break;
            case 27:
                FeatureFlagManager.acceptResultFunction(value, callback);
                break;
            // Reached by 7, 14 and 17, which apply names, and by 24 and any value above 27.
            default:
                AvailabilityRepository.invokeScheduleConsumer2(value, callback);
                break;
        }
    }

    /**
     * Returns the target's result as the mapped value; RxJava 2 rejects a null mapper result with
     * an error, so targets need to return non-null.
     */
    @Override
    public Object apply(Object value) {
        // Every opcode other than 7, 14 and 17 ends in the start-chain mapping default, including
        // all those accept names.
        switch (opcode) {
            case 7:
                return NewChainingTripInteractor.invokePendingChatTaskDetails(value, callback);
            case 14:
                return CurrentChainTripInteractor.applyCheckAndUpdateStopAsCancelled(value, callback);
            case 17:
                return StopArrivalInteractor.invokeCheckLocationAndEta(value, callback);
            default:
                return StartTripInteractor.mapStartChainResult(value, callback);
        }
    }
}
