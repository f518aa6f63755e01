package com.miroro.sparkdriver.features.trips.reject.associate.selectReason;

import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnChecklistInteractor;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.profile.ProfilePresenter;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared callback whose selector picks the presenter or interactor method to forward to.
public final class TripPresenterActionCallback implements Consumer, Function {
    /**
     * Numbering is separate from TripPresenterCallback, so the same number maps to a different
     * target here. Instances of the two classes cannot be swapped by keeping the number.
     */
    public final int selector;
    public final Function1 action;

    /**
     * Stored without a range check, so an unexpected number quietly selects the default target in
     * both methods.
     */
    public TripPresenterActionCallback(int i, Function1 function1) {
        selector = i;
        action = function1;
    }

    @Override
    public Object apply(Object obj) {
        // Only 5 and 14 have their own targets. Every other selector returns through the default,
        // including selectors that have an accept case.
        switch (selector) {
            case 5:
                return ScanPickupItemsInteractor.h(obj, action);
            case 14:
                return VehicleInformationInteractor.n(obj, action);
            default:
                return SortationTripRepository.h(obj, action);
        }
    }

    @Override
    public void accept(Object obj) {
        // Selectors 5, 14 and 16 have no case here, so they fall to the default along with
        // negative numbers and numbers above 22. Selectors 5 and 14 are the ones apply handles.
        switch (selector) {
            case 0:
                SelectReasonPresenter.e(obj, action);
                break;

            case 1:
                ReschedulePresenter.p(obj, action);
                break;

            case 2:
                ReturnItemsPresenter.e(obj, action);
                break;

            case 3:
                ReturnChecklistInteractor.c(obj, action);
                break;

            case 4:
                ScanDropOffItemsPresenter.w(obj, action);
                break;

            case 6:
                ShuffleOrderPresenter.d(obj, action);
                break;

            case 7:
                ConfirmLocationPresenter.b(obj, action);
                break;

            case 8:
                TripDetailsHomeInteractor.l(obj, action);
                break;

            case 9:
                TripDetailsAvailablePresenter.M(obj, action);
                break;

            case 10:
                TripDetailsAvailablePresenter.l(obj, action);
                break;

            case 11:
                TripDetailsPresenter.k(obj, action);
                break;

            case 12:
                TripDetailsPresenter.n(obj, action);
                break;

            case 13:
                TripToReturnPresenter.d(obj, action);
                break;

            case 15:
                CheckTripLocationPresenter.f(obj, action);
                break;

            case 17:
                SortationHomeTripsPresenter.i(obj, action);
                break;

            case 18:
                ProfilePresenter.a(obj, action);
                break;

            case 19:
                RemoveContainerPresenter.g(obj, action);
                break;

            case 20:
                ScanDeliverPresenter.i(obj, action);
                break;

            case 21:
                ScanDeliverPresenter.o(obj, action);
                break;

            case 22:
                ManifestReviewPresenter.r(obj, action);
                break;

            // Shared by every selector without its own case. Adding a case for any of them changes
            // where that selector's values go.
            default:
                TripProgressPresenter.n(obj, action);
                break;
        }
    }
}
