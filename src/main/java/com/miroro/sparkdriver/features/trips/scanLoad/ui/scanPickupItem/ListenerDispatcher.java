/*
 * One object serves as a swipe-refresh listener, an Rx Action and an Rx Function3, forwarding each
 * callback to a static method that receives the stored target. Only run consults type; apply and
 * onRefresh ignore it and cast target straight away.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function3;

import kotlin.jvm.functions.o;

/* Shared listener whose behaviour depends on the target object and the type selector. */
public final class ListenerDispatcher implements SwipeRefreshLayout.OnRefreshListener, Action, Function3<Object, Object, Object, Object> {

    /**
     * Chooses the branch in run: 1 and 2 pick their own presenter, any other value, such as 0 or
     * 7, falls to the scan-load branch.
     */
    public final int type;
    /**
     * Held as Object and cast at each callback, so a target of the wrong class fails with
     * ClassCastException only when that callback fires.
     */
    public final Object target;

    public ListenerDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // io.reactivex.functions.Function3
    public Object apply(Object first, Object second, Object third) {
        // The three arguments are passed unchanged, in order, and the helper's result is returned
        // as the function's value.
        return TrackingLocationReceiver.applyFunction((o) target, first, second, third);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ScanPickupItemsFragment.onSwipeRefresh((ScanPickupItemsFragment) target);
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        // For example, type 2 casts target to DriverVehicleListPresenter; target must match the
        // class of the chosen branch.
        switch (type) {
            case 1:
                TripDetailsPresenter.runTripDetailsAction(
                        (TripDetailsPresenter) target
                );
                break;
            case 2:
                DriverVehicleListPresenter.runVehicleListAction(
                        (DriverVehicleListPresenter) target
                );
                break;
            default:
                ScanLoadPresenter.runScanLoadAction(
                        (ScanLoadPresenter) target
                );
                break;
        }
    }
}
