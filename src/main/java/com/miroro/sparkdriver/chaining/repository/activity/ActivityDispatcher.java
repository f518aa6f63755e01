/*
 * Packs one call site into an object: a case number, a receiver and an argument, which the run, e
 * and f callbacks cast back to their real types and pass to a static helper on another class.
 * Because it implements Action, u and E, one instance can be handed to any of those callers, and
 * the caseId fixed at construction decides which helper runs when they call back.
 */
package com.miroro.sparkdriver.chaining.repository.activity;

import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.E;

import com.miroro.sparkdriver.chaining.repository.stop.remote.RemoteStopData;
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopUpdateRequest;
import com.miroro.sparkdriver.data.model.itemScan.Item;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity;
import com.miroro.sparkdriver.ui.BaseActivity;

import io.reactivex.functions.Action;
import io.reactivex.u;

/** Forwards each callback to the static target selected by {@code caseId}. */
public final class ActivityDispatcher implements E, u, Action {
    /**
     * Must match the types stored in receiver and argument, or the casts in the chosen branch
     * throw ClassCastException.
     */
    public final int caseId;
    public final Object receiver;
    public final Object argument;

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Case 1 posts a stop status and case 3 reports an item update; case 2 and any other
        // value, such as 0, reach runIfCreated.
        switch (this.caseId) {
            case 1:
                RemoteStopData.emitStopStatus((RemoteStopData) this.receiver, (StopUpdateRequest) this.argument);
                return;
            case 2:
            default:
                BaseActivity.runIfCreated((BaseActivity) this.receiver, (kotlin.jvm.functions.a_2) this.argument);
                return;
            case 3:
                ScanDropOffItemsPresenter.delegateItemUpdateSuccess((ScanDropOffItemsPresenter) this.receiver, (Item) this.argument);
                return;
        }
    }

    @Override // io.reactivex.u
    public final void e(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        // Case 0 loads through ActivityRepository with the String argument, and every other value
        // reads deliverable tasks from LocalTaskData; both pass the emitter on, so the helper, not
        // this class, signals the result.
        switch (this.caseId) {
            case 0:
                ActivityRepository.runGetActivity((ActivityRepository) this.receiver, (String) this.argument, emitter);
                return;
            default:
                LocalTaskData.emitDeliverableTasks((LocalTaskData) this.receiver, (String) this.argument, emitter);
                return;
        }
    }

    @Override // androidx.fragment.app.E
    public final void f(Bundle bundle, String key) {
        // Ignores caseId and forwards the stored Location, then the key before the bundle, to
        // onRejectedOfferResult.
        TripDetailsAvailableActivity.onRejectedOfferResult((TripDetailsAvailableActivity) this.receiver, (Location) this.argument, key, bundle);
    }

    public ActivityDispatcher(int caseId, Object receiver, Object argument) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }
}
