/*
 * Serves either as a swipe-to-refresh callback that reloads the trip through a fragment's
 * presenter, or as a Play services success listener that passes the task result to a Kotlin
 * function.
 */
package com.miroro.sparkdriver.tracking;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalFragment;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadFragment;

import kotlin.jvm.functions.Function1;

public final class RefreshListener implements OnSuccessListener, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    /**
     * Must be a SortCenterArrivalFragment for kind 1, a ScanLoadFragment for other kinds on
     * refresh, or a Function1 for onSuccess; otherwise the cast throws ClassCastException.
     */
    public final Object target;

    public RefreshListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onRefresh() {
        int i = this.kind;
        Object obj = this.target;
        if (i == 1) {
            ((SortCenterArrivalFragment) obj).getPresenter().loadTrip(true);
        } else {
            ((ScanLoadFragment) obj).getPresenter().loadTrip(true);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ((Function1) this.target).invoke(obj);
    }
}
