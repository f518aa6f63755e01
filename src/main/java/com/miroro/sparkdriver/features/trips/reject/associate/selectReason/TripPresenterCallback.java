/*
 * Turns RxJava Consumer and Function calls and a Play services OnSuccessListener callback into
 * calls on static methods of many presenters, interactors and repositories. The selector fixed at
 * construction picks the target in apply and accept, and every target receives the incoming item
 * together with the stored Function1. The two switches do not share a numbering, and onSuccess
 * ignores the selector.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason;

import com.google.android.gms.tasks.OnSuccessListener;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupItemsInteractor;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationPresenter;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnInteractor;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.scanner.Scanner;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;
import com.miroro.swift.sortation.data.trip.remote.SortationRemoteTripData;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.profile.ChooserPresenter;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared callback whose selector picks the presenter or interactor method to forward to.
public final class TripPresenterCallback implements Consumer, Function, OnSuccessListener {
    /**
     * The same number can reach different targets depending on the interface method. For example,
     * 3 goes to PickupItemChecklistPresenter.g in apply, but accept has no case 3, so it falls to
     * ReviewStopPresenter.i.
     */
    public final int selector;
    /**
     * Passed unchanged as the second argument to whichever static method is chosen.
     */
    public final Function1 action;

    /**
     * The selector is stored without a range check, so any number that has no case takes the
     * default branch of each switch.
     */
    public TripPresenterCallback(int i, Function1 function1) {
        selector = i;
        action = function1;
    }

    @Override
    public Object apply(Object obj) {
        // Only 3 and 23 have their own cases here. Any other value, such as 0 or 99, returns the
        // result of SortationRemoteTripData.f.
        switch (selector) {
            case 3:
                return PickupItemChecklistPresenter.g(obj, action);
            case 23:
                return SortationTripRepository.i(obj, action);
            default:
                return SortationRemoteTripData.f(obj, action);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Every instance forwards to Scanner.a here, whatever its selector.
        Scanner.a(obj, action);
    }

    @Override
    public void accept(Object obj) {
        // The numbers 3, 21, 23 and 24 have no case in this switch, and neither do negatives or
        // values above 28. All of them reach ReviewStopPresenter.i through the default.
        switch (selector) {
            case 0:
                SelectReasonPresenter.i(obj, action);
                break;

            case 1:
                ReschedulePresenter.n(obj, action);
                break;

            case 2:
                ReturnItemsPresenter.l(obj, action);
                break;

            case 4:
                ReturnItemsCheckListPresenter.j(obj, action);
                break;

            case 5:
                ScanPickupDeleteTotePresenter.B(obj, action);
                break;

            case 6:
                ScanPickupItemsInteractor.j(obj, action);
                break;

            case 7:
                ScanPickupItemsPresenter.d(obj, action);
                break;

            // Selectors 7, 8 and 9 all reach ScanPickupItemsPresenter, each through a different
            // static method. Likewise, 14 and 15 share TripDetailsAvailablePresenter, and 16 and
            // 17 share TripDetailsPresenter.
            case 8:
                ScanPickupItemsPresenter.V(obj, action);
                break;

            case 9:
                ScanPickupItemsPresenter.f(obj, action);
                break;

            case 10:
                ConfirmLocationPresenter.c(obj, action);
                break;

            case 11:
                StoreReturnInteractor.c(obj, action);
                break;

            case 12:
                TripAmendBottomSheetPresenter.b(obj, action);
                break;

            case 13:
                TripDetailsHomeInteractor.f(obj, action);
                break;

            case 14:
                TripDetailsAvailablePresenter.k(obj, action);
                break;

            case 15:
                TripDetailsAvailablePresenter.o(obj, action);
                break;

            case 16:
                TripDetailsPresenter.l(obj, action);
                break;

            case 17:
                TripDetailsPresenter.u(obj, action);
                break;

            case 18:
                TripToReturnPresenter.e(obj, action);
                break;

            case 19:
                DriverVehicleListPresenter.b(obj, action);
                break;

            case 20:
                VehicleInformationInteractor.a(obj, action);
                break;

            // Selector 22 skips over 21, so an instance built with 21 ends up in the default
            // branch rather than here.
            case 22:
                CheckTripLocationPresenter.c(obj, action);
                break;

            case 25:
                SortationHomeTripsPresenter.d(obj, action);
                break;

            case 26:
                ChooserPresenter.a(obj, action);
                break;

            case 27:
                SortCenterArrivalPresenter.j(obj, action);
                break;

            case 28:
                RemoveContainerPresenter.b(obj, action);
                break;

            // This is the catch-all for every selector listed above without its own case, not only
            // for a single dedicated number.
            default:
                ReviewStopPresenter.i(obj, action);
                break;
        }
    }
}
