/*
 * Routes incoming callbacks to static helpers in the trip, vehicle and sortation features, handing
 * each helper the item and the stored function. One number, fixed at construction, picks the
 * helper inside apply_2 and inside accept. onSuccess ignores that number. Both methods read the
 * same number, so the selector must be chosen for the role the instance is registered in. A number
 * that accept lists, such as 0, still reaches apply_2's default when the instance is used through
 * apply_2, and nothing reports the mismatch.
 */
package com.miroro.sparkdriver.features.trips.reschedule;

import com.google.android.gms.tasks.OnSuccessListener;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationInteractor;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.tracking.LocationProvider;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.ui.view.cardComponents.OfferCountDownView;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateInteractor;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;
import com.miroro.swift.sortation.data.trip.remote.SortationRemoteTripData;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.profile.ChooserPresenter;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerInteractor;

import io.reactivex.functions.d;
import io.reactivex.functions.g;

import kotlin.jvm.functions.Function1;

/**
 * Its only state is two final fields, so an instance can serve repeated callbacks, and each call
 * dispatches the same way.
 */
public final class RescheduleSuccessAdapter implements d, g, OnSuccessListener {

    /**
     * Passed unchanged as the second argument to every helper. This class never invokes it itself,
     * so what happens to it is up to the chosen helper.
     */
    public final Function1 function;

    /**
     * Read on every apply_2 and accept call. Its values have meaning only inside this class's
     * switches, and no value is rejected.
     */
    public final int selector;

    /**
     * The selector comes first and the function second here, the reverse of
     * SelectReasonClickListener's constructor. Check the argument order when creating either
     * class.
     */
    public RescheduleSuccessAdapter(int i2, Function1 function) {
        this.selector = i2;
        this.function = function;
    }

    @Override
    public Object apply_2(Object p0) {
        // Only 2, 4, 14, 23 and 24 have their own mappers. Every other selector falls to the
        // remote trip data mapper, including all the numbers accept uses. For example, selector 6
        // returns SortationRemoteTripData.mapRemoteTripData(p0, function).
        switch (this.selector) {
            case 2:
                return PickupItemChecklistPresenter.invokeChainingProductTypeFunction(p0, this.function);
            case 4:
                return ScanPickupItemsInteractor.applyPickupItemsMapper(p0, this.function);
            case 14:
                return TripDetailsCompletedInteractor.applyCompletedTripDetails(p0, this.function);
            case 23:
                return PODUpdateInteractor.applyPodUpdate(p0, this.function);
            case 24:
                return SortationTripRepository.mapSortationTrip(p0, this.function);
            default:
                return SortationRemoteTripData.mapRemoteTripData(p0, this.function);
        }
    }

    @Override
    public void accept(Object p0) {
        // Each listed selector hands the item and function to exactly one static helper and then
        // returns. The method never returns a value, and the selector alone decides the helper.
        switch (this.selector) {
            case 0:
                RescheduleInteractor.acceptPostponeError(p0, this.function);
                return;
            case 1:
                ReturnItemsPresenter.acceptReturnItemsEvent(p0, this.function);
                return;
            case 3:
                ReturnItemsCheckListPresenter.invokeStartDeliveryError(p0, this.function);
                return;
            case 5:
                ScanPickupItemsPresenter.acceptPickupCount(p0, this.function);
                return;
            case 6:
                ScanPickupItemsPresenter.acceptScanUpdate(p0, this.function);
                return;
            case 7:
                ScanPickupItemsPresenter.acceptLoadToteResult(p0, this.function);
                return;
            case 8:
                ShuffleOrderPresenter.runSwipedCallback(p0, this.function);
                return;
            case 9:
                ConfirmLocationInteractor.invokeError(p0, this.function);
                return;
            case 10:
                StoreReturnInteractor.acceptSuccess(p0, this.function);
                return;
            case 11:
                TripDetailsHomeInteractor.runChainingEtaFirst(p0, this.function);
                return;
            case 12:
                TripDetailsAvailablePresenter.acceptTripDetailsUpdate(p0, this.function);
                return;
            case 13:
                TripDetailsAvailablePresenter.acceptTripAvailabilityUpdate(p0, this.function);
                return;
            case 15:
                TripDetailsPresenter.invokeReloadClickObserver(p0, this.function);
                return;
            case 16:
                TripDetailsPresenter.invokeRetrievePickStatusSuccess(p0, this.function);
                return;
            case 17:
                TripToReturnPresenter.applyConsumer(p0, this.function);
                return;
            case 18:
                DriverVehicleListPresenter.callGetVehiclesLambda3(p0, this.function);
                return;
            case 19:
                VehicleInformationInteractor.applyGetVehiclesRequestConsumer(p0, this.function);
                return;
            case 21:
                CheckTripLocationPresenter.acceptLocationThree(p0, this.function);
                return;
            case 22:
                OfferCountDownView.forwardResult(p0, this.function);
                return;
            case 26:
                SortationHomeTripsPresenter.acceptStartTripFailure(p0, this.function);
                return;
            case 27:
                ChooserPresenter.invokeOnSelection(p0, this.function);
                return;
            case 28:
                SortCenterArrivalPresenter.dispatchSortCenterArrivalError(p0, this.function);
                return;
            // Catches 2, 4, 14, 20, 23, 24, 25 and any value below 0 or above 28. For example,
            // selector 20 or selector 24 ends in RemoveContainerInteractor.acceptSuccess, while
            // selector 24 maps through SortationTripRepository in apply_2.
            default:
                RemoveContainerInteractor.acceptSuccess(p0, this.function);
                return;
        }
    }

    /**
     * Ignores the selector, so every instance used as a success listener calls
     * LocationProvider.invokeCallback, whatever number it was built with. For example, an instance
     * built with 8 still goes to the location callback, not to ShuffleOrderPresenter.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object p0) {
        LocationProvider.invokeCallback(p0, this.function);
    }
}
