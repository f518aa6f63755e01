/*
 * Implements three callback interfaces in one object: Braze's IValueCallback and RxJava's Consumer
 * and Function. Each call is routed to a static helper, which receives the incoming value together
 * with the stored Kotlin Function1. accept handles kinds 2–4, 6–11, 13–15, 18, 22, 24, 26 and 27,
 * and apply handles kinds 1, 5, 12, 16, 17, 19–21, 23 and 25. Every other number falls to each
 * method's default branch. onSuccess ignores the kind completely, so a given instance must be
 * registered under the interface its kind was numbered for.
 */
package com.braze.ui.inappmessage.jsinterface;

import com.braze.BrazeUser;
import com.braze.events.IValueCallback;
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistInteractor;
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistPresenter;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.ui.AvailableOfferBottomSheetListItem;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared callback: the kind selects which bridge receives the value and the wrapped function.
public final class CallbackAdapter implements IValueCallback, Consumer, Function {
    /**
     * The adapter never calls this function itself. It passes it unchanged to whichever helper the
     * kind selects.
     */
    public final Function1 callback;
    /**
     * Both this and callback are final, so an instance keeps the same route for its whole life.
     */
    public final int kind;

    public CallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Consumer entry point. Each branch returns right after its call, so control never falls
     * through into the next case's helper.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // Kinds 2, 3 and 4 all go to ActivityChecklistPresenter and differ only in which of
            // its helpers receives the value.
            case 2:
                ActivityChecklistPresenter.acceptActionView(obj, this.callback);
                return;
            case 3:
                ActivityChecklistPresenter.acceptConfirmReturnDriverPin(obj, this.callback);
                return;
            case 4:
                ActivityChecklistPresenter.forwardChecklistEvent(obj, this.callback);
                return;
            // Kinds 6 through 11 all go to HomeBottomSheetPresenter helpers.
            case 6:
                HomeBottomSheetPresenter.dispatchOfferExpiry(obj, this.callback);
                return;
            case 7:
                HomeBottomSheetPresenter.acceptTripDetailEvent(obj, this.callback);
                return;
            case 8:
                HomeBottomSheetPresenter.invokeSetupChainingTripDetailsChangedFirst(obj, this.callback);
                return;
            case 9:
                HomeBottomSheetPresenter.invokeSetupRejectOfferEvent(obj, this.callback);
                return;
            case 10:
                HomeBottomSheetPresenter.invokeHandleListDisplayLambda(obj, this.callback);
                return;
            case 11:
                HomeBottomSheetPresenter.invokeLoadBusyHoursDataInHome2(obj, this.callback);
                return;
            case 13:
                NewChainingTripInteractor.onTripDetailsRequested(obj, this.callback);
                return;
            case 14:
                NewChainingTripPresenter.forwardActivityProgressHelp(obj, this.callback);
                return;
            case 15:
                NewChainingTripPresenter.forwardUnreadCustomerNotification(obj, this.callback);
                return;
            case 18:
                ChainingPickupPresenter.forwardPickupEvent(obj, this.callback);
                return;
            case 22:
                ChainingTripFlowRouter.acceptActivityFetchResult(obj, this.callback);
                return;
            case 24:
                StopArrivalPresenter.dispatchConfirmAfterVerification(obj, this.callback);
                return;
            case 26:
                StopListPresenter.dispatchColdChainTimerSecondCallback(obj, this.callback);
                return;
            case 27:
                StopListPresenter.dispatchRemoteStopListSecondCallback(obj, this.callback);
                return;
            // Kind 0 lands here, and so does any number not listed above. That includes the kinds
            // meant for apply: kind 20, for example, would reach the TripDetailsPresenter helper
            // instead of StopRepository.
            default:
                TripDetailsPresenter.invokeOfferPauseAlertConsumer(obj, this.callback);
                return;
        }
    }

    /**
     * Function entry point. Whatever the chosen helper returns becomes the mapped value. For
     * example, kind 20 returns what StopRepository.applyUpdateStopStatusLocally gives for obj and
     * the callback.
     */
    @Override
    public Object apply(Object obj) {
        // Each branch assigns the same callback to this local before passing it on, so the local
        // carries no other value.
        Function1 mapper;
        switch (this.kind) {
            case 1:
                mapper = this.callback;
                return ActivityChecklistInteractor.dispatchPostActivityCompleteWithPod(obj, mapper);
            case 5:
                mapper = this.callback;
                return SingleActivityDropOffChecklistPresenter.applyCompletionValues(obj, mapper);
            case 12:
                mapper = this.callback;
                return AvailableOfferBottomSheetListItem.ViewHolder.applyOfferItemMapper(obj, mapper);
            case 16:
                mapper = this.callback;
                return NewChainingTripPresenter.applyNewTripMapper(obj, mapper);
            case 17:
                mapper = this.callback;
                return ChainingPickupInteractor.applyPickupMapper(obj, mapper);
            case 19:
                mapper = this.callback;
                return ActivityRepository.applyActivityMapper(obj, mapper);
            case 20:
                mapper = this.callback;
                return StopRepository.applyUpdateStopStatusLocally(obj, mapper);
            case 21:
                mapper = this.callback;
                return ChainingTripRepository.applyTripMapper(obj, mapper);
            case 23:
                mapper = this.callback;
                return StopArrivalInteractor.applyStopArrivalMapper(obj, mapper);
            case 25:
                mapper = this.callback;
                return StopListInteractor.applyStopListMapper(obj, mapper);
            // Kind 0 and every unlisted number end up here, including accept's kinds such as 2 or
            // 27.
            default:
                mapper = this.callback;
                return StartTripInteractor.applyEtaFallbackSingle(obj, mapper);
        }
    }

    /**
     * IValueCallback entry point, reached whatever the kind. The cast needs the delivered value to
     * be a BrazeUser, otherwise it throws ClassCastException.
     */
    @Override
    public void onSuccess(Object obj) {
        InAppMessageUserJavascriptInterface.Companion.a(this.callback, (BrazeUser) obj);
    }
}
