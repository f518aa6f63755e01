/*
 * Routes values arriving through apply_2 and accept to static bridges across proof-of-delivery,
 * home, pickup, stop, trip, messaging, authentication and offer code. Each bridge gets the value
 * and the stored Function1. The constructor fixes kind and action, and every call then switches on
 * kind. apply_2 forwards the bridge's return value, while accept only triggers side effects. A
 * kind listed in one method reaches the other method's default if used there.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.data.authentication.AuthenticationRepository;
import com.miroro.sparkdriver.data.offer.OfferRepository;

import io.reactivex.functions.d;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback object: {@code kind} selects which static lambda bridge receives the value and the wrapped function.
 */
public final class ResultActionDispatcher implements d, io.reactivex.functions.g {
    /**
     * Chooses the bridge. apply_2 lists 4, 8, 14, 16–18, 20, 25 and 26, while accept lists 0–3,
     * 5–7, 9–13, 15, 19 and 21–24. Other values, and 27 in apply_2, go to the default.
     */
    public final int kind;
    /**
     * Forwarded as the second argument to the selected bridge and not invoked by this class.
     */
    public final Function1 action;

    /**
     * Both values are stored unchecked, so an unlisted kind only shows its effect when a callback
     * arrives.
     */
    public ResultActionDispatcher(int kind, Function1 function1) {
        this.kind = kind;
        this.action = function1;
    }

    @Override
    public final java.lang.Object apply_2(java.lang.Object obj) {
        // Returns exactly what the bridge returns. For example, kind 25 returns
        // StartTripInteractor.timeoutEta$lambda$4(obj, action).
        switch (this.kind) {
            case 4:
                return ProofOfDeliveryInteractor.executeDeleteCarrierAccount$lambda$4(obj, this.action);
            case 8:
                return HomeBottomSheetPresenter.fetchBoosterSlots$lambda$95(obj, this.action);
            case 14:
                return ChainingPickupInteractor.fetchTripDetails$lambda$21(obj, this.action);
            case 16:
                return ChainingPickupPresenter.initViews$lambda$8(obj, this.action);
            case 17:
                return StopRepository.updateStopLocally$lambda$9(obj, this.action);
            // Kinds 17 and 18 reach repository bridges (StopRepository.updateStopLocally$lambda$9
            // and ChainingTripRepository.deleteTripByIdFromLocalSuspend$lambda$12), so a wrong
            // number here changes which stored data is touched.
            case 18:
                return ChainingTripRepository.deleteTripByIdFromLocalSuspend$lambda$12(obj, this.action);
            case 20:
                return StopArrivalInteractor.sendLocationUpdateIfRequired$lambda$11(obj, this.action);
            case 25:
                return StartTripInteractor.timeoutEta$lambda$4(obj, this.action);
            case 26:
                return TripDetailsPresenter.setupTripDetails$lambda$1(obj, this.action);
            // Any unlisted kind, for example 0 or 27, returns
            // OfferRepository.fetchAvailableOffers$lambda$0's value.
            default:
                return OfferRepository.fetchAvailableOffers$lambda$0(obj, this.action);
        }
    }

    @Override
    public final void accept(java.lang.Object obj) {
        // Each case runs one bridge and returns, so at most one bridge sees a given value.
        switch (this.kind) {
            case 0:
                ActivityChecklistInteractor.fetchLoadedLocationFirst$lambda$1(obj, this.action);
                return;
            case 1:
                ActivityChecklistPresenter.markStopDeliveredAfterQuestIdUpdate$lambda$5(obj, this.action);
                return;
            case 2:
                ActivityChecklistPresenter.getContactClickSource$lambda$0(obj, this.action);
                return;
            case 3:
                ActivityChecklistPresenter.getActivityData$lambda$2(obj, this.action);
                return;
            case 5:
                SingleActivityDropOffChecklistPresenter.getActionViewClick$lambda$0(obj, this.action);
                return;
            case 6:
                SingleActivityDropOffChecklistPresenter.getSkipTakePhotoTick$lambda$9(obj, this.action);
                return;
            case 7:
                HomeBottomSheetPresenter.updateBottomSheetState$lambda$0(obj, this.action);
                return;
            case 9:
                HomeBottomSheetPresenter.fetchAvailableOffersAndAvailableTripsRequest$lambda$34(obj, this.action);
                return;
            case 10:
                HomeBottomSheetPresenter.onCancelledActivityEvent$lambda$11(obj, this.action);
                return;
            case 11:
                HomeBottomSheetPresenter.setupListRefreshObserver$lambda$78(obj, this.action);
                return;
            case 12:
                NewChainingTripInteractor.fetchTripDetails$lambda$17(obj, this.action);
                return;
            case 13:
                NewChainingTripPresenter.displayCancelFlowEnterReasonCode$lambda$44(obj, this.action);
                return;
            case 15:
                ChainingPickupPresenter.initViews$lambda$3(obj, this.action);
                return;
            case 19:
                ChainingTripFlowRouter.listenToTripChanges$lambda$3(obj, this.action);
                return;
            case 21:
                StopArrivalPresenter.observeActivityList$lambda$8(obj, this.action);
                return;
            case 22:
                StopListInteractor.checkForDeliveredStopsApi$lambda$3(obj, this.action);
                return;
            case 23:
                StopListPresenter.sendLocationUpdateIfRequired$lambda$1(obj, this.action);
                return;
            // Kind 24 calls ChainingTrackingLocationReceiver.initializeTripIfTripLost$lambda$2, a
            // different bridge from the $lambda$1 that ChecklistActionDispatcher.onSuccess uses.
            case 24:
                ChainingTrackingLocationReceiver.initializeTripIfTripLost$lambda$2(obj, this.action);
                return;
            // Kind 27 is the only route into CommsManager in this class.
            case 27:
                CommsManager.initialize$lambda$0(obj, this.action);
                return;
            // Every remaining kind, for example 4, 8 or 28, goes to
            // AuthenticationRepository.performReAuthentication$lambda$27.
            default:
                AuthenticationRepository.performReAuthentication$lambda$27(obj, this.action);
                return;
        }
    }
}
