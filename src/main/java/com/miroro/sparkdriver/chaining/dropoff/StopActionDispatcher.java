/*
 * Connects reactive callbacks to static bridge methods on checklist, home, pickup, stop-arrival
 * and stop-list code and on activity, stop and trip repositories. Each instance holds a fixed kind
 * and Function1. accept and apply_2 switch on that kind and pass the value plus the function to
 * one bridge. Only apply_2 returns a value, so a kind must be paired with the method its stream
 * calls, or it falls to that method's default.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;

import io.reactivex.functions.d;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback object: {@code kind} selects which static lambda bridge receives the value and the wrapped function.
 */
public final class StopActionDispatcher implements io.reactivex.functions.g, d {
    /**
     * Fixed selector. accept lists 2, 3, 5, 6, 8, 10–12, 14, 16–18, 23–25, 27 and 28, while
     * apply_2 lists 0, 1, 4, 7, 9, 13, 15 and 19–22. Other values go to each method's default.
     */
    public final int kind;
    /**
     * Handed untouched to the chosen bridge and not called here.
     */
    public final Function1 action;

    /**
     * No validation, so the pairing of kind and action is the caller's responsibility.
     */
    public StopActionDispatcher(int kind, Function1 function1) {
        this.kind = kind;
        this.action = function1;
    }

    @Override
    public final void accept(java.lang.Object obj) {
        // Each case triggers one bridge and returns immediately, so only one bridge runs per
        // value.
        switch (this.kind) {
            case 2:
                ActivityChecklistPresenter.handleStopStatusUpdate$lambda$0(obj, this.action);
                return;
            case 3:
                ActivityChecklistPresenter.performReturnOrder$lambda$5(obj, this.action);
                return;
            case 5:
                SingleActivityDropOffChecklistPresenter.displayCategories$lambda$15(obj, this.action);
                return;
            case 6:
                SingleActivityDropOffChecklistPresenter.getReturnSelection$lambda$6(obj, this.action);
                return;
            case 8:
                HomeBottomSheetPresenter.fetchInstoreLocationsAndOrders$lambda$5(obj, this.action);
                return;
            // Kinds 10 and 11 both go to HomeBottomSheetPresenter.updateBottomSheetState, through
            // bridges $lambda$19 and $lambda$21.
            case 10:
                HomeBottomSheetPresenter.updateBottomSheetState$lambda$19(obj, this.action);
                return;
            case 11:
                HomeBottomSheetPresenter.updateBottomSheetState$lambda$21(obj, this.action);
                return;
            case 12:
                HomeBottomSheetPresenter.handleAcceptOfferClick$lambda$12(obj, this.action);
                return;
            case 14:
                HomeWithHeatMapPresenter.onAcceptDriverSuccess$lambda$10(obj, this.action);
                return;
            case 16:
                ChainingPickupInteractor.fetchTotes$lambda$11(obj, this.action);
                return;
            case 17:
                ChainingPickupPresenter.initViews$lambda$11(obj, this.action);
                return;
            case 18:
                ChainingPickupPresenter.initViews$lambda$7(obj, this.action);
                return;
            case 23:
                StopArrivalInteractor.getStopDetails$lambda$0(obj, this.action);
                return;
            case 24:
                StopArrivalPresenter.sendLocationUpdateIfRequired$lambda$6(obj, this.action);
                return;
            case 25:
                StopArrivalPresenter.handleCtaClick$lambda$25(obj, this.action);
                return;
            // Kinds 27 and 28 both feed StopListPresenter.loadTripStatuses bridges, 27 to
            // $lambda$14 and 28 to $lambda$4.
            case 27:
                StopListPresenter.loadTripStatuses$lambda$14(obj, this.action);
                return;
            case 28:
                StopListPresenter.loadTripStatuses$lambda$4(obj, this.action);
                return;
            // Any other accept kind, for example 0, 1 or 29, ends in
            // StopListPresenter.setupActionButtonObserver$lambda$3.
            default:
                StopListPresenter.setupActionButtonObserver$lambda$3(obj, this.action);
                return;
        }
    }

    @Override
    public final java.lang.Object apply_2(java.lang.Object obj) {
        // Returns the bridge's result unchanged. For example, kind 20 returns
        // StopRepository.fetchStopAndUpdateLocally$lambda$4(obj, action).
        switch (this.kind) {
            case 0:
                return ActivityChecklistInteractor.rejectStopLocally$lambda$6(obj, this.action);
            case 1:
                return ActivityChecklistPresenter.fetchItems$lambda$2(obj, this.action);
            case 4:
                return ActivityChecklistPresenter.observeBottomLayoutChanges$lambda$1(obj, this.action);
            case 7:
                return SingleActivityDropOffChecklistPresenter.displayReturnSelection$lambda$9(obj, this.action);
            case 9:
                return HomeBottomSheetPresenter.onOfferExpiry$lambda$7(obj, this.action);
            case 13:
                return HomeBottomSheetPresenter.handleActiveTaskEvent$lambda$43(obj, this.action);
            case 15:
                return NewChainingTripInteractor.fetchTripDetails$lambda$6(obj, this.action);
            case 19:
                return ActivityRepository.updateActivityAndUpdateStopState$lambda$18(obj, this.action);
            case 20:
                return StopRepository.fetchStopAndUpdateLocally$lambda$4(obj, this.action);
            case 21:
                return ChainingTripRepository.fetchTripDetailsFromRemote$lambda$5(obj, this.action);
            case 22:
                return CurrentChainTripInteractor.fetchCurrentTrip$lambda$15(obj, this.action);
            // Unlisted kinds, including accept kinds like 2, return
            // StopListInteractor.checkForDeliveredStopsApi$lambda$0's value.
            default:
                return StopListInteractor.checkForDeliveredStopsApi$lambda$0(obj, this.action);
        }
    }
}
