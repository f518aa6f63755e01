/*
 * Binds one target object and an integer selector once, both final, so each instance always fires
 * the same callback. One class serves both as an RxJava Action and as a SwipeRefreshLayout
 * listener. The caller must pass an object whose type fits how the instance will be triggered.
 */
package com.miroro.sparkdriver.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizePresenter;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanFragment;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterPresenter;

import io.reactivex.functions.Action;

/**
 * Shared action: run() calls the presenter callback selected by type on the held object,
 * onRefresh() forwards a swipe refresh to the dock door scan fragment.
 */
public final class ActionDispatcher implements Action, SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final Object unused;

    public ActionDispatcher(Object obj, int i) {
        this.type = i;
        this.unused = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        // Selectors 0, 1 and 3 each pick their own presenter, and every other value, such as 2 or
        // -1, falls to SortCenterPresenter; a held object of the wrong type makes the cast throw
        // ClassCastException.
        if (i == 0) {
            EnableLocationBottomSheetPresenter.tryAcceptAndEnsurePreviousLoadingAction((EnableLocationBottomSheetPresenter) this.unused);
        } else if (i == 1) {
            SortCenterAuthorizePresenter.loadDataForDeviceReadinessAction((SortCenterAuthorizePresenter) this.unused);
        } else if (i != 3) {
            SortCenterPresenter.getTripsForSortingMachineAction((SortCenterPresenter) this.unused);
        } else {
            ManifestReviewPresenter.routeUnretackedOrUnloadedStopsAction((ManifestReviewPresenter) this.unused);
        }
    }

    @Override
    public final void onRefresh() {
        DockDoorScanFragment.onSwipeRefresh((DockDoorScanFragment) this.unused);
    }
}
