/*
 * Serves as an RxJava Consumer, Function or Predicate for checklist, home, trip, pickup, stop,
 * login, availability, reason and task streams, choosing one static target per call. accept and
 * apply each switch on the opcode set at construction and pass the value with the stored Kotlin
 * callback. test ignores the opcode and always asks the offer-expiry target. The named cases of
 * accept and apply don't overlap. Opcodes 4 and 22 appear in neither, so they reach both defaults,
 * as does any value above 28.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity;

import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.itemscan.ItemScanRepository;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.data.authentication.AuthenticationRepository;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository;
import com.miroro.sparkdriver.data.reasons.remote.RemoteReturnReasonsData;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

// Shared Rx callback and filter that forwards to the lambda body selected by opcode.
public final class DispatchingConsumerPredicate implements Consumer, Function, Predicate {
    /**
     * Consulted only by accept and apply, so the filter verdict from test depends only on the
     * value and the callback.
     */
    public final int opcode;
    /**
     * Handed to every target, the predicate target included.
     */
    public final Function1 callback;

    public DispatchingConsumerPredicate(int opcode, Function1 callback) {
        this.opcode = opcode;
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        // Example: opcode 16 calls StopRepository.acceptStatusRejectedLocally(value, callback),
        // while opcode 1, named only in apply, lands in the default refresh-button target here.
        switch (opcode) {
            case 0:
                SingleActivityDropOffChecklistPresenter.acceptCheckListStep(value, callback);
                break;
            case 2:
                SingleActivityDropOffChecklistPresenter.acceptPhotoInfoIconEvent(value, callback);
                break;
            case 5:
                HomeBottomSheetPresenter.acceptOfferEvent(value, callback);
                break;
            case 6:
                HomeBottomSheetPresenter.invokeSetupCarouselObserverLambda(value, callback);
                break;
            case 7:
                HomeBottomSheetPresenter.acceptHomeStateObserver(value, callback);
                break;
            case 9:
                NewChainingTripPresenter.forwardCancelledTripLocation(value, callback);
                break;
            case 10:
                NewChainingTripPresenter.forwardHelpActivityTypeThird(value, callback);
                break;
            case 12:
                ChainingPickupPresenter.applyDriverPinCallback(value, callback);
                break;
            case 13:
                ChainingPickupPresenter.applyPickStatusTimerErrorCallback(value, callback);
                break;
            case 16:
                StopRepository.acceptStatusRejectedLocally(value, callback);
                break;
            case 17:
                ChainingTripFlowRouter.acceptTripFetchResult(value, callback);
                break;
            case 19:
                StopArrivalPresenter.dispatchExpiryAlertTimerError(value, callback);
                break;
            case 20:
                StopListInteractor.acceptMilestoneEvent(value, callback);
                break;
            // Also reached by every opcode apply names, by 4 and 22, and by any value not named in
            // either switch.
            default:
                StopListPresenter.dispatchRefreshButtonThirdCallback(value, callback);
                break;
        }
    }

    /**
     * Hands back the target's result as the mapped value; RxJava 2 turns a null mapper result into
     * an error, so targets must not return null.
     */
    @Override
    public Object apply(Object value) {
        switch (opcode) {
            case 1:
                return SingleActivityDropOffChecklistPresenter.applyReturnSelection(value, callback);
            case 3:
                return HomeBottomSheetPresenter.invokeHandleOnTripIdVerification(value, callback);
            case 8:
                return NewChainingTripInteractor.invokeCustomerChatTaskDetails(value, callback);
            case 11:
                return ChainingPickupInteractor.applyChecklistPersist(value, callback);
            case 14:
                return ActivityRepository.applyNextPendingActivity(value, callback);
            case 15:
                return ItemScanRepository.applyUpdateItemStatusSingle(value, callback);
            case 18:
                return StopArrivalInteractor.invokeCheckIfTripStillExists(value, callback);
            case 21:
                return StopListPresenter.mapColdChainTimerDetails(value, callback);
            case 23:
                return SparkCredentialsManager.applyLoginFunction(value, callback);
            case 24:
                return AuthenticationRepository.invokeLoginSingleMapper(value, callback);
            case 25:
                return AvailabilityRepository.mapToSaveScheduleSingle5(value, callback);
            case 26:
                return ReturnReasonsRepository.invokeReturnReasonForActionTypes(value, callback);
            case 27:
                return RemoteReturnReasonsData.invokeReturnReasonCodesSingle(value, callback);
            case 28:
                return TaskRepository.applyTaskTransform(value, callback);
            // Reached by 4 and 22, by every opcode accept names, and by values above 28; it
            // returns the bitmap conversion target's result.
            default:
                return BitmapToBase64Converter.invokeBitmapSingle(value, callback);
        }
    }

    /**
     * As a filter predicate, true lets the item through and false drops it; the outcome rests on
     * the value and the callback alone.
     */
    @Override
    public boolean test(Object value) {
        return HomeBottomSheetPresenter.invokeSetupOfferRedesignOfferExpiryPredicate(value, callback);
    }
}
