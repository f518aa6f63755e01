/*
 * Packs a target object and up to two arguments into one object that RxJava can call back later,
 * forwarding to a static helper on the target's class. run() picks its helper from kind, while
 * apply() and e() ignore kind and each always call one fixed helper. The caller must therefore
 * fill target, arg and extra with the types the chosen path casts to. A wrong pairing of kind and
 * field types shows up as a ClassCastException only when the callback runs, not at construction.
 */
package com.miroro.sparkdriver.chaining.repository.task.remote;

import android.location.Location;

import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel;
import com.miroro.sparkdriver.data.model.chaining.returns.TaskReturnUpdateRequest;
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite;
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber;
import com.miroro.sparkdriver.data.model.trip.Trip;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalInteractor;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.u;

import java.util.List;

public final class RemoteTaskDispatcher implements Action, u, Function {
    // Selects which call run() makes.
    public final int kind;
    public final Object arg;
    public final Object extra;
    public final Object target;

    /**
     * Stores the values in the order target, kind, arg, extra, with kind as the second parameter.
     */
    public RemoteTaskDispatcher(Object obj, int i, Object obj2, Object obj3) {
        kind = i;
        target = obj;
        arg = obj2;
        extra = obj3;
    }

    /**
     * Takes its parameters in a different order from the other constructor: target, then extra as
     * a String, then arg, with kind last.
     */
    public RemoteTaskDispatcher(Object obj, String str, Object obj2, int i) {
        kind = i;
        target = obj;
        extra = str;
        arg = obj2;
    }

    /**
     * Ignores kind: it treats target as a Trip, arg as a Location and extra as the
     * ConfirmArrivalInteractor, and passes the incoming error as the fourth argument.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object ex) {
        return ConfirmArrivalInteractor.validateDriverArrivalEta((Trip) target, (Location) arg, (ConfirmArrivalInteractor) extra, (Throwable) ex);
    }

    /**
     * Also ignores kind and hands the emitter to LocalTaskData, with target cast to LocalTaskData,
     * arg to a Task and extra to a String.
     */
    @Override // io.reactivex.u
    public final void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        LocalTaskData.emitMoveTaskToEnd((LocalTaskData) target, (Task) arg, (String) extra, emitter);
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Kinds 0, 1, 3 and 5 have their own cases; any other value, including 2 or 4, falls to
        // the default, which calls TripDetailsHomeInteractor with extra as a String and arg as a
        // String array. For example, kind 5 passes target, extra and then arg to
        // ScanDropOffItemsInteractor, with arg cast to a List.
        switch (kind) {
            case 0:
                RemoteTaskDetailData.handleTaskReturnUpdate((RemoteTaskDetailData) target, (TaskReturnUpdateRequest) arg, (String) extra);
                return;
            case 1:
                TripDetailsPresenter.handleChainOffer((TripDetailsPresenter) target, (ChainTripDetailLite) arg, (ChainOfferModel) extra);
                return;
            case 3:
                LocalTripData.storeParkingBayNumber((LocalTripData) target, (String) extra, (ParkingBayNumber) arg);
                return;
            case 5:
                ScanDropOffItemsInteractor.handleDropOffItems((ScanDropOffItemsInteractor) target, (String) extra, (List) arg);
                return;
            default:
                TripDetailsHomeInteractor.handleTripValues((TripDetailsHomeInteractor) target, (String) extra, (String[]) arg);
                return;
        }
    }
}
