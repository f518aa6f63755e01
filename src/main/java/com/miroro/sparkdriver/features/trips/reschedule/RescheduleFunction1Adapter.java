package com.miroro.sparkdriver.features.trips.reschedule;

import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoPresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.features.zonechange.ZoneChangeInteractor;
import com.miroro.sparkdriver.ui.view.cardComponents.OfferCountDownView;
import com.miroro.sparkdriver.workManager.WorkerUtils;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteInteractor;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadInteractor;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;

import io.reactivex.functions.Action;
import io.reactivex.functions.d;
import io.reactivex.functions.g;

import kotlin.jvm.functions.Function1;

/**
 * One adapter class serves many call sites. The selector, fixed at construction, picks the static
 * target for each callback, and function is passed to it unchanged. Selector numbers only mean
 * something inside this class: 0 here accepts a postpone value, while 0 in
 * RescheduleSuccessAdapter accepts a postpone error.
 */
public final class RescheduleFunction1Adapter implements d, g, Action {

    public final Function1 function;

    /**
     * Must match the role the instance is registered in. An apply_2 selector used for accept, or
     * the reverse, silently reaches a default branch instead of failing.
     */
    public final int selector;

    public RescheduleFunction1Adapter(int i2, Function1 function) {
        this.selector = i2;
        this.function = function;
    }

    /**
     * Only 6, 17 and 22 have their own mappers. Every other selector, including all the values
     * accept handles, falls through to mapPickupTaskEvent. A new mapper needs its own case here,
     * or it will be mapped as a pickup task event.
     */
    @Override
    public Object apply_2(Object p0) {
        switch (this.selector) {
            case 6:
                return ScanPickupDeleteTotePresenter.applyLoadToteMapper(p0, this.function);
            case 17:
                return TripToReturnPresenter.applyTreeMap(p0, this.function);
            case 22:
                return TripCompleteInteractor.applyTripCompleteFunction(p0, this.function);
            default:
                return SortationTaskStatusUseCase.mapPickupTaskEvent(p0, this.function);
        }
    }

    /**
     * No selector is rejected. Unlisted values such as 19, 25, anything above 28 or any negative
     * value end up in ScanLoadPresenter.acceptPickupError.
     */
    @Override
    public void accept(Object p0) {
        switch (this.selector) {
            case 0:
                RescheduleInteractor.acceptPostponeValue(p0, this.function);
                return;
            case 1:
                CaptureAssociateInfoPresenter.applyConsumer(p0, this.function);
                return;
            case 2:
                ReturnItemsPresenter.acceptReturnItemsResult(p0, this.function);
                return;
            case 3:
                PickupItemChecklistPresenter.invokeSetupConsumer(p0, this.function);
                return;
            case 4:
                ReturnItemsCheckListPresenter.invokeStartDeliveryProgress(p0, this.function);
                return;
            case 5:
                ScanDropOffItemsPresenter.invokeUpdateToteConsumer(p0, this.function);
                return;
            // 6, 17 and 22 are the mapper selectors. They are grouped with default, so using one
            // of them as a consumer reports a pickup error.
            case 6:
            case 17:
            case 22:
            default:
                ScanLoadPresenter.acceptPickupError(p0, this.function);
                return;
            case 7:
                ScanPickupItemsPresenter.acceptPickupItemsUpdate(p0, this.function);
                return;
            case 8:
                ScanPickupItemsPresenter.acceptLoadToteEvent(p0, this.function);
                return;
            case 9:
                ScanPickupItemsPresenter.acceptPickupItemsResult(p0, this.function);
                return;
            case 10:
                ShuffleOrderPresenter.runButtonsErrorCallback(p0, this.function);
                return;
            case 11:
                TripAmendBottomSheetInteractor.invokeRemoveNotificationSubscription(p0, this.function);
                return;
            case 12:
                TripDetailsHomeInteractor.runStartTripNonAssociateSecond(p0, this.function);
                return;
            case 13:
                TripDetailsAvailablePresenter.acceptTripDetails(p0, this.function);
                return;
            case 14:
                TripDetailsAvailablePresenter.acceptTripAvailability(p0, this.function);
                return;
            case 15:
                TripDetailsAvailablePresenter.acceptTripDetailsEvent(p0, this.function);
                return;
            case 16:
                TripDetailsPresenter.invokeStartTripNonAssociateError(p0, this.function);
                return;
            case 18:
                ZoneChangeInteractor.invokeErrorAction(p0, this.function);
                return;
            case 20:
                WorkerUtils.forwardSuccess(p0, this.function);
                return;
            case 21:
                StopStatusWorker.invokeFunction3(p0, this.function);
                return;
            case 23:
                SortationHomeTripsPresenter.acceptResumeTripStarted(p0, this.function);
                return;
            case 24:
                SortationHomeTripsPresenter.acceptStartTrip(p0, this.function);
                return;
            case 26:
                ReviewStopPresenter.forwardTaskStatusError(p0, this.function);
                return;
            case 27:
                ScanDeliverPresenter.invokeLoadUpdatedTripCompletionCallback(p0, this.function);
                return;
            case 28:
                ScanLoadInteractor.invokeOrderLineScanned(p0, this.function);
                return;
        }
    }

    /**
     * Ignores selector. Every instance used as an Action emits through
     * OfferCountDownView.emitFalse, whatever number it was built with.
     */
    @Override
    public void run() {
        OfferCountDownView.emitFalse(this.function);
    }
}
