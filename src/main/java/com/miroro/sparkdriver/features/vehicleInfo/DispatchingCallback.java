/*
 * Adapts one target object to several callback interfaces. Each interface method forwards to a
 * static method on the target's class, passing the target as the first argument. The constructor
 * stores the target and an int, but only run() reads the int, using it to choose among three
 * presenters. Every other method casts the target to one fixed type. An instance therefore works
 * only for the methods whose cast matches the object it was built with; the other methods throw
 * ClassCastException.
 */
package com.miroro.sparkdriver.features.vehicleInfo;

import android.view.MenuItem;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.R;
import com.google.android.material.navigation.NavigationView;
import com.miroro.sparkdriver.scanner.Scanner;
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.swift.sortation.home.SortationHomeActivity;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter;
import com.jalrador.sdk2.inquiry.internal.A;

import io.reactivex.functions.Action;
import io.reactivex.h;
import io.reactivex.internal.operators.completable.b;
import io.reactivex.j;

public final class DispatchingCallback implements Action, OnFailureListener, io.reactivex.e, j,
        NavigationView.OnNavigationItemSelectedListener, com.airbnb.lottie.value.d {
    // Selects which presenter run() forwards to.
    public final int type;
    /**
     * Passed as the first argument to whichever static handler is called, so its runtime class
     * must match the cast in the method being invoked.
     */
    public final Object target;

    public DispatchingCallback(Object o, int n) {
        this.type = n;
        this.target = o;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return SortationHomeActivity.handleNavigationItemSelected((SortationHomeActivity)this.target, menuItem);
    }

    @Override
    public void onFailure(Exception exception) {
        Scanner.reportFailure((Scanner)this.target, exception);
    }

    @Override
    public Object c(com.airbnb.lottie.value.b frameInfo) {
        // Casts the target to A and passes it, the context of its a_5 field and the
        // colorPrimaryVariant theme attribute to A.b; the frame info argument is not read.
        A owner = (A)this.target;
        return A.b(owner, owner.a_5.getContext(), R.attr.colorPrimaryVariant);
    }

    @Override
    public org.reactivestreams.a_2 b(h upstream) {
        return Schedulers.applyFlowableSchedulers((Schedulers)this.target, upstream);
    }

    @Override
    public void run() {
        int n = this.type;
        Object object = this.target;
        // Type 0 goes to DriverVehicleListPresenter and 5 to SortCenterArrivalPresenter; any other
        // value, for example 3, drops out of the switch to the RemoveContainerPresenter call
        // below, so the target must then be that presenter.
        switch (n) {
            case 0: {
                DriverVehicleListPresenter.callDeleteVehicleLambda7((DriverVehicleListPresenter)object);
                return;
            }
            case 5: {
                SortCenterArrivalPresenter.hideConfirmArrivalProgress((SortCenterArrivalPresenter)object);
                return;
            }
        }
        RemoveContainerPresenter.hideLoadTripIndicators((RemoveContainerPresenter)object);
    }

    @Override
    public void a(b.a_2 emitter) {
        OnBoardingConfigRepository.deleteOnboardingConfigTask((OnBoardingConfigRepository)this.target, emitter);
    }
}
