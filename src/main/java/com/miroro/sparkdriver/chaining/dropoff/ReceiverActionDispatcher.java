/*
 * Dispatches stream values and successful Play services Task results to static bridge methods,
 * pairing each value with the stored Function1. The kind, fixed at construction, selects the
 * bridge inside apply_2 and accept. onSuccess always calls one location bridge and ignores the
 * kind. Since apply_2 has only four explicit cases, most kinds reach its default if they are used
 * there.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import com.google.android.gms.tasks.OnSuccessListener;
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.ui.AvailableOfferBottomSheetListItem;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.repository.itemscan.local.ItemScanLocalData;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.shared.TotesInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;

import io.reactivex.functions.d;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback object: {@code kind} selects which static lambda bridge receives the value and the wrapped function.
 */
public final class ReceiverActionDispatcher implements d, io.reactivex.functions.g, OnSuccessListener {
    /**
     * Selector set once in the constructor. apply_2 names only 1, 10, 21 and 22, while accept
     * names 0, 2–20 except 10, 23–25 and 27. Other values fall to each method's default.
     */
    public final int kind;
    /**
     * Given unchanged to whichever bridge runs; nothing here calls it directly.
     */
    public final Function1 action;

    /**
     * Stores both arguments as given, with no validation.
     */
    public ReceiverActionDispatcher(int kind, Function1 function1) {
        this.kind = kind;
        this.action = function1;
    }

    @Override
    public final java.lang.Object apply_2(java.lang.Object obj) {
        // Returns the bridge's value unchanged. For example, kind 22 returns
        // ChainingTripRepository.fetchTripDetailsAsChain$lambda$2(obj, action).
        switch (this.kind) {
            case 1:
                return ActivityChecklistInteractor.checkAndSetInProgress$lambda$5(obj, this.action);
            case 10:
                return HomeBottomSheetPresenter.fetchBoosterSlots$lambda$93(obj, this.action);
            case 21:
                return ItemScanLocalData.persistItemsStatus$lambda$2(obj, this.action);
            case 22:
                return ChainingTripRepository.fetchTripDetailsAsChain$lambda$2(obj, this.action);
            // Catches every other kind, such as 0 or 5, and returns
            // StopListInteractor.setupScrollViewObservable$lambda$11's value. accept case 4 calls
            // a bridge with the same name on ActivityChecklistPresenter, so the class, not the
            // name, tells them apart.
            default:
                return StopListInteractor.setupScrollViewObservable$lambda$11(obj, this.action);
        }
    }

    @Override
    public final void accept(java.lang.Object obj) {
        // One bridge per value. Each case returns right after its call so control never reaches a
        // later case.
        switch (this.kind) {
            case 0:
                ActivityChecklistInteractor.fetchLoadedLocationFirst$lambda$3(obj, this.action);
                return;
            case 2:
                ActivityChecklistPresenter.onConfirmDeliveryCallback$lambda$3(obj, this.action);
                return;
            case 3:
                ActivityChecklistPresenter.getTripIdClick$lambda$0(obj, this.action);
                return;
            case 4:
                ActivityChecklistPresenter.setupScrollViewObservable$lambda$11(obj, this.action);
                return;
            case 5:
                ActivityChecklistPresenter.getOptInSwitchCheckedChanged$lambda$6(obj, this.action);
                return;
            case 6:
                ProofOfDeliveryInteractor.runExchangeTestExecute$lambda$7(obj, this.action);
                return;
            case 7:
                SingleActivityDropOffChecklistPresenter.performDeepLinking$lambda$8(obj, this.action);
                return;
            case 8:
                SingleActivityDropOffChecklistPresenter.dispatchRevertDeliveryViews$lambda$0(obj, this.action);
                return;
            case 9:
                HomeBottomSheetPresenter.setupTripDetailAfterFetch$lambda$190(obj, this.action);
                return;
            // Kinds 11 and 12 both go to HomeBottomSheetPresenter.onCancelledActivityEvent
            // bridges, with the higher kind on the lower-numbered bridge ($lambda$12 for 11,
            // $lambda$9 for 12). Take care when renumbering.
            case 11:
                HomeBottomSheetPresenter.onCancelledActivityEvent$lambda$12(obj, this.action);
                return;
            case 12:
                HomeBottomSheetPresenter.onCancelledActivityEvent$lambda$9(obj, this.action);
                return;
            case 13:
                HomeBottomSheetPresenter.fetchAvailableOffersAndAvailableTripsRequest$lambda$36(obj, this.action);
                return;
            case 14:
                AvailableOfferBottomSheetListItem.ViewHolder.onTickCallback$lambda$2(obj, this.action);
                return;
            case 15:
                NewChainingTripPresenter.handleCancelTrip$lambda$15(obj, this.action);
                return;
            case 16:
                NewChainingTripPresenter.displayCancelFlowEnterReasonCode$lambda$51(obj, this.action);
                return;
            case 17:
                NewChainingTripPresenter.handleLaunchCustomerChat$lambda$10(obj, this.action);
                return;
            case 18:
                ChainingPickupInteractor.fetchLatestLocation$lambda$12(obj, this.action);
                return;
            case 19:
                ChainingPickupPresenter.onSecondaryCallback$lambda$2(obj, this.action);
                return;
            // Kinds 19 and 20 split ChainingPickupPresenter between onSecondaryCallback$lambda$2
            // and onNavigateCallback$lambda$3.
            case 20:
                ChainingPickupPresenter.onNavigateCallback$lambda$3(obj, this.action);
                return;
            case 23:
                TotesInteractor.observeToteStatus$lambda$0(obj, this.action);
                return;
            case 24:
                StopArrivalInteractor.sendLocationUpdateIfRequired$lambda$3(obj, this.action);
                return;
            case 25:
                StopArrivalPresenter.dispatchContactCustomerCallback$lambda$6(obj, this.action);
                return;
            case 27:
                StopListPresenter.setupScrollViewObservable$lambda$8(obj, this.action);
                return;
            // Every accept kind without a case above, for example 1, 21, 26 or 28, reaches
            // StopListPresenter.setActionButtonSetupObserver$lambda$4.
            default:
                StopListPresenter.setActionButtonSetupObserver$lambda$4(obj, this.action);
                return;
        }
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        // kind plays no part here: each instance forwards a successful Task result with its action
        // to ChainingTrackingLocationReceiver.fetchAndConsumeTripLocation$lambda$1.
        Function1 function1 = this.action;
        ChainingTrackingLocationReceiver.fetchAndConsumeTripLocation$lambda$1(obj, function1);
    }
}
