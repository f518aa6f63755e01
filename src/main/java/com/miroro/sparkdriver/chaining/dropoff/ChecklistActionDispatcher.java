/*
 * Routes callbacks from reactive streams and from a Play services Task to static bridge methods on
 * presenters, interactors, a repository, a router and a list item. Each bridge receives the
 * incoming value and the stored Function1. An instance is built once with a fixed kind and action.
 * accept and apply_2 each switch on kind to pick a bridge, while onSuccess ignores kind. A caller
 * must pick a kind that has a case in the method the stream will actually invoke, because any
 * unmatched kind goes to that method's default.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import com.google.android.gms.tasks.OnSuccessListener;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.ui.AvailableOfferBottomSheetListItem;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;

import io.reactivex.functions.d;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback object: {@code kind} selects which static lambda bridge receives the value and the wrapped function.
 */
public final class ChecklistActionDispatcher implements io.reactivex.functions.g, d, OnSuccessListener {
    /**
     * Routing code fixed at construction. Its values are split between accept and apply_2: for
     * example, 3 is an accept case and 0 is an apply_2 case. A number listed in one method only
     * reaches the default branch of the other.
     */
    public final int kind;
    /**
     * Handed unchanged as the second argument to whichever bridge runs; nothing in this class
     * invokes it directly.
     */
    public final Function1 action;

    /**
     * Neither argument is checked here, so an unknown kind or a null function is stored as given
     * and only matters once a callback fires.
     */
    public ChecklistActionDispatcher(int kind, Function1 function1) {
        this.kind = kind;
        this.action = function1;
    }

    @Override
    public final void accept(java.lang.Object obj) {
        // Side-effect path: the bridge's work is the whole outcome, and each case returns right
        // after its call so no other bridge runs. For example, kind 11 sends obj to
        // AvailableOfferBottomSheetListItem.ViewHolder.bind$lambda$11.
        switch (this.kind) {
            case 3:
                ActivityChecklistPresenter.getPhotoInfoIconClickSource$lambda$0(obj, this.action);
                return;
            case 5:
                ActivityChecklistPresenter.getPerformIdvClickObservable$lambda$4(obj, this.action);
                return;
            case 6:
                ActivityChecklistPresenter.setupScrollViewObservable$lambda$6(obj, this.action);
                return;
            case 7:
                SingleActivityDropOffChecklistPresenter.acceptSkipTakePhotoClick$lambda$2(obj, this.action);
                return;
            case 8:
                HomeBottomSheetPresenter.setupTripDetailAfterFetch$lambda$200(obj, this.action);
                return;
            case 9:
                HomeBottomSheetPresenter.updateBottomSheetState$lambda$53(obj, this.action);
                return;
            case 10:
                HomeBottomSheetPresenter.fetchTripDetailsForOffers$lambda$104(obj, this.action);
                return;
            case 11:
                AvailableOfferBottomSheetListItem.ViewHolder.bind$lambda$11(obj, this.action);
                return;
            case 12:
                NewChainingTripInteractor.fetchTripDetails$lambda$20(obj, this.action);
                return;
            case 13:
                NewChainingTripPresenter.handleCancelTrip$lambda$1(obj, this.action);
                return;
            case 15:
                NewChainingTripPresenter.displayCancelFlowEnterReasonCode$lambda$41(obj, this.action);
                return;
            // Kinds 17 and 18 both reach ChainingPickupPresenter.initPickup bridges but different
            // ones ($lambda$5 and $lambda$2). Swapping the numbers at a call site therefore swaps
            // behaviour with no compile error.
            case 17:
                ChainingPickupPresenter.initPickup$lambda$5(obj, this.action);
                return;
            case 18:
                ChainingPickupPresenter.initPickup$lambda$2(obj, this.action);
                return;
            case 20:
                ChainingTripFlowRouter.listenToStopChanges$lambda$1(obj, this.action);
                return;
            case 22:
                StopArrivalInteractor.sendLocationUpdateIfRequired$lambda$8(obj, this.action);
                return;
            case 23:
                StopArrivalPresenter.onStartedTrip$lambda$2(obj, this.action);
                return;
            case 24:
                StopListInteractor.sendLocationUpdateIfRequired$lambda$5(obj, this.action);
                return;
            case 25:
                StopListPresenter.onTripIdCtaClick$lambda$27(obj, this.action);
                return;
            case 26:
                StopListPresenter.onTripIdCtaClick$lambda$25(obj, this.action);
                return;
            // Takes every kind without a case above, such as 0, 27 or a negative number. A new
            // accept kind needs its own case or it lands in
            // TripDetailsPresenter.setupTripDetails$lambda$0.
            default:
                TripDetailsPresenter.setupTripDetails$lambda$0(obj, this.action);
                return;
        }
    }

    @Override
    public final java.lang.Object apply_2(java.lang.Object obj) {
        // Value-producing path that returns whatever the chosen bridge returns, unchanged. For
        // example, kind 19 yields the result of
        // ChainingTripRepository.deleteTripLocallyBy$lambda$7(obj, action).
        switch (this.kind) {
            case 0:
                return ActivityChecklistInteractor.rejectStopLocally$lambda$3(obj, this.action);
            case 1:
                return ActivityChecklistInteractor.updateSharedPreferencesAndNotifyAllItemsStatus$lambda$6(obj, this.action);
            case 2:
                return ActivityChecklistPresenter.getTripIdVerificationSource$lambda$3(obj, this.action);
            case 4:
                return ActivityChecklistPresenter.getTripIdVerificationCallback$lambda$2(obj, this.action);
            case 14:
                return NewChainingTripPresenter.handleCancelTrip$lambda$12(obj, this.action);
            case 16:
                return ChainingPickupInteractor.fetchStopsDetails$lambda$5(obj, this.action);
            case 19:
                return ChainingTripRepository.deleteTripLocallyBy$lambda$7(obj, this.action);
            case 21:
                return StopArrivalInteractor.sendLocationUpdateIfRequired$lambda$7(obj, this.action);
            // Any kind not listed, including accept kinds such as 3, returns the result of
            // StartTripInteractor.checkEta$lambda$0.
            default:
                return StartTripInteractor.checkEta$lambda$0(obj, this.action);
        }
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        // Reads no kind, so every instance sends a successful Task result, together with its
        // action, to ChainingTrackingLocationReceiver.initializeTripIfTripLost$lambda$1.
        Function1 function1 = this.action;
        ChainingTrackingLocationReceiver.initializeTripIfTripLost$lambda$1(obj, function1);
    }
}
