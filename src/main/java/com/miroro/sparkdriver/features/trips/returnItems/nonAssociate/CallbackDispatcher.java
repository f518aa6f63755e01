/*
 * Lets one class stand in for many RxJava callbacks. Each instance stores an integer callbackId
 * and a Kotlin Function1. Every call to accept or apply is routed by that id to a static handler
 * on one of many presenters, interactors and repositories, and that handler receives both the
 * incoming value and the stored function. The id is fixed at construction, so a given instance
 * always reaches the same handler for accept and the same handler for apply. accept and apply use
 * separate case lists, and any id missing from a list falls to that list's default branch.
 */
package com.miroro.sparkdriver.features.trips.returnItems.nonAssociate;

import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.PackageBagIssueListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListPresenter;
import com.miroro.sparkdriver.util.TimerProvider;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;
import com.miroro.swift.sortation.home.SortationHomePresenter;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizePresenter;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverInteractor;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared consumer/function whose callbackId selects which target receives the value and callback.
public final class CallbackDispatcher implements Consumer, Function {
    /**
     * Fixed for the life of the instance. It must match the branch meant for the way the instance
     * is used, because accept and apply check it against different case lists.
     */
    public final int callbackId;
    /**
     * Passed unchanged to whichever handler the id selects; this class never invokes it itself.
     */
    public final Function1 callback;

    /**
     * No check is made on callbackId, so any int is accepted, and an unlisted one simply selects a
     * default branch later.
     */
    public CallbackDispatcher(int callbackId, Function1 callback) {
        this.callbackId = callbackId;
        this.callback = callback;
    }

    /**
     * Each branch returns right after its call, so exactly one handler runs per value.
     */
    @Override
    public void accept(Object it) {
        // Ids 0 to 19 and 22 to 28 each name one handler. Several targets own more than one id:
        // ScanPickupItemsPresenter takes 6, 7 and 8, and TripDetailsAvailablePresenter takes 12
        // and 13, each going to a different static method.
        switch (this.callbackId) {
            case 0:
                ReturnItemsInteractor.invokeConsumer(it, this.callback);
                return;
            case 1:
                ReturnItemsPresenter.invokeCallback(it, this.callback);
                return;
            case 2:
                ReturnItemsCheckListPresenter.invokeLoadNonChainData(it, this.callback);
                return;
            case 3:
                ScanDropOffItemsPresenter.invokeLoadToteListAction(it, this.callback);
                return;
            case 4:
                PackageBagIssueListPresenter.invokeOnNext(it, this.callback);
                return;
            case 5:
                ScanPickupDeleteTotePresenter.invokeTaskClickConsumer(it, this.callback);
                return;
            case 6:
                ScanPickupItemsPresenter.invokeCallback(it, this.callback);
                return;
            case 7:
                ScanPickupItemsPresenter.applyCallback(it, this.callback);
                return;
            case 8:
                ScanPickupItemsPresenter.dispatchCallback(it, this.callback);
                return;
            case 9:
                UnattendedTakePicturePresenter.acceptSuccess(it, this.callback);
                return;
            case 10:
                StoreReturnPresenter.acceptArrivalValidationOutcome(it, this.callback);
                return;
            case 11:
                TripAmendBottomSheetPresenter.consumeEvent(it, this.callback);
                return;
            case 12:
                TripDetailsAvailablePresenter.invokeCallback(it, this.callback);
                return;
            case 13:
                TripDetailsAvailablePresenter.applyCallback(it, this.callback);
                return;
            case 14:
                TripDetailsCompletedPresenter.onDisclaimerClickNext(it, this.callback);
                return;
            case 15:
                TripDetailsPresenter.invokeItemsLabelClickObserver(it, this.callback);
                return;
            case 16:
                TripDetailsPresenter.invokeRunRegularTripEtaCheck(it, this.callback);
                return;
            case 17:
                VehicleInformationInteractor.applyAddNewVehicleConsumer(it, this.callback);
                return;
            case 18:
                AddVehiclePresenter.notifyAddCallback(it, this.callback);
                return;
            case 19:
                RadioListPresenter.acceptFailureCallback(it, this.callback);
                return;
            case 22:
                SortationHomePresenter.acceptTermsCheckError(it, this.callback);
                return;
            case 23:
                SortationHomeTripsPresenter.acceptPickupTipFailure(it, this.callback);
                return;
            case 24:
                SortCenterAuthorizePresenter.applyFunctionOnArrival(it, this.callback);
                return;
            case 25:
                SortCenterArrivalPresenter.dispatchLoadTripStart(it, this.callback);
                return;
            case 26:
                RemoveContainerPresenter.invokeRemoveConfirm11(it, this.callback);
                return;
            case 27:
                ScanDeliverInteractor.invokeMasterBarcodeCallback(it, this.callback);
                return;
            case 28:
                ManifestReviewPresenter.invokeScanMoreLoadsCallbackA(it, this.callback);
                return;
            // Every id not listed above lands here, including 20, 21 and anything above 28. For
            // example, an instance built with callbackId 29 sends each value to
            // ScanLoadPresenter.invokeCallback.
            default:
                ScanLoadPresenter.invokeCallback(it, this.callback);
                return;
        }
    }

    @Override
    public Object apply(Object it) {
        // Only id 20 has its own case. Every other id, such as 0 or 29, returns whatever
        // SortationTripRepository.applyStartTrip yields, and the chosen handler's result becomes
        // the mapped value.
        switch (this.callbackId) {
            case 20:
                return TimerProvider.invokeTimerFunction(it, this.callback);
            default:
                return SortationTripRepository.applyStartTrip(it, this.callback);
        }
    }
}
