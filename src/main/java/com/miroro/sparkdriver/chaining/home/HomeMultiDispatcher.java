/*
 * Packs a kind code and two untyped arguments into one object that can be invoked through run, a,
 * e or apply, with each entry point forwarding to a static method elsewhere in the app. run
 * switches over kinds 0, 2, 3, 6, 8, 9 and 10 with a default, and e switches over 4 and 5 with a
 * default, while a and apply ignore kind entirely. A caller must therefore pair the kind with the
 * entry point it actually invokes, and supply first and second of the types that branch casts to.
 */
package com.miroro.sparkdriver.chaining.home;

import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.comms.model.CommsUser;
import com.miroro.sparkdriver.comms.repository.CommsRepository;
import com.miroro.sparkdriver.data.boosterOffers.local.LocalBoosterOfferData;
import com.miroro.sparkdriver.data.model.DeliveryStatus;
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.data.reasons.local.LocalReasonCodesData;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;
import com.miroro.sparkdriver.ui.BaseFragment;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository;
import com.miroro.swift.sortation.home.SortationHomeTripsInteractor;
import com.miroro.swift.sortation.model.SortationTrip;
import com.miroro.swift.sortation.trips.tripReport.TripReportInteractor;
import com.miroro.voice.viewmodel.ChatCacheViewModel;

import io.reactivex.u;

import java.util.List;

import kotlin.h;

import kotlinx.coroutines.B;

// Shared callback; kind selects which target method receives first and second.
public final class HomeMultiDispatcher implements io.reactivex.functions.Action, io.reactivex.e, u, androidx.arch.core.util.Function {
    /**
     * Read only by run and e; apply and a forward the same way whatever its value.
     */
    public final int kind;

    /**
     * Usually the receiver, passed first to the target; in kind 2 it is the Stop argument instead,
     * and in apply it is cast to B and passed ahead of the view model.
     */
    public final Object first;

    /**
     * The second argument for most targets; in kind 2 and in apply it is the owning object
     * instead, a StopArrivalInteractor or a ChatCacheViewModel.
     */
    public final Object second;

    public HomeMultiDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        // Uses first and second regardless of kind, takes the list from the call argument, and
        // returns mapChatList's result unchanged.
        return ChatCacheViewModel.mapChatList((B) this.first, (ChatCacheViewModel) this.second, (List) obj);
    }

    @Override
    public void run() {
        // Kinds 1, 4, 5 and 7 are not matched, so they fall to the default branch, which casts
        // first to TripReportInteractor and second to SortationTrip.
        switch (this.kind) {
            case 0:
                HomeBottomSheetPresenter.handleFetchedChainTripResult((HomeBottomSheetPresenter) this.first, (h) this.second);
                break;
            case 2:
                StopArrivalInteractor.setArrivedAtStoreIfStore((Stop) this.first, (StopArrivalInteractor) this.second);
                break;
            case 3:
                CommsRepository.runSaveCommsUser((CommsRepository) this.first, (CommsUser) this.second);
                break;
            case 6:
                TripRepository.deleteTripLiteLocal((TripRepository) this.first, (Trip) this.second);
                break;
            case 8:
                BaseFragment.postDelayedIfAttached((BaseFragment) this.first, (kotlin.jvm.functions.a_2) this.second);
                break;
            case 9:
                DeliveryStatusRepository.putStatus((DeliveryStatusRepository) this.first, (DeliveryStatus) this.second);
                break;
            case 10:
                SortationHomeTripsInteractor.acceptStartTrip((SortationHomeTripsInteractor) this.first, (SortationTrip) this.second);
                break;
            default:
                TripReportInteractor.trackEnRouteToPickup((TripReportInteractor) this.first, (SortationTrip) this.second);
                break;
        }
    }

    @Override
    public void a(io.reactivex.internal.operators.completable.b.a_2 emitter) {
        // There is no kind check, so any instance invoked here subscribes through the local
        // chain-trip task details call, with second cast to String.
        LocalChainTripData.subscribeTaskDetailsList((LocalChainTripData) this.first, (String) this.second, emitter);
    }

    @Override
    public void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        // Only 4 and 5 are matched; every other kind, including the kinds run handles, casts first
        // to ReturnsUseCase and second to String and fetches returns by task id.
        switch (this.kind) {
            case 4:
                LocalBoosterOfferData.subscribeSaveBoosterOfferStatus((LocalBoosterOfferData) this.first, (DriverBoosterOfferStatus) this.second, emitter);
                break;
            case 5:
                LocalReasonCodesData.onInsertPostpone((LocalReasonCodesData) this.first, (List) this.second, emitter);
                break;
            default:
                ReturnsUseCase.fetchReturnsByTaskId((ReturnsUseCase) this.first, (String) this.second, emitter);
                break;
        }
    }
}
