/*
 * Holds a LifecyclePresenter and an int code inside an RxJava Action. run casts the presenter to
 * the subclass that the code names and calls one static method of that subclass on it. The code
 * and the presenter must match, because a mismatch makes the cast throw ClassCastException when
 * the action runs.
 */
package com.miroro.swift.sortation.home;

import com.miroro.sparkdriver.common.LifecyclePresenter;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;

import io.reactivex.functions.Action;

public final class LifecyclePresenterRunnable implements Action {
    /**
     * Codes 0 to 3 pick the home-trips, dock-door-scan, manifest-review and scan-load presenters.
     * Any other value expects a TripProgressPresenter.
     */
    public final int classId;
    public final LifecyclePresenter presenter;

    public LifecyclePresenterRunnable(LifecyclePresenter presenter, int classId) {
        this.classId = classId;
        this.presenter = presenter;
    }

    // classId tells which presenter type the stored presenter is.
    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.classId) {
            case 0:
                SortationHomeTripsPresenter.onTripsActionComplete((SortationHomeTripsPresenter) this.presenter);
                return;
            case 1:
                DockDoorScanPresenter.hideScanTipAfterDelay((DockDoorScanPresenter) this.presenter);
                return;
            case 2:
                ManifestReviewPresenter.hideRefreshAndProgressBar((ManifestReviewPresenter) this.presenter);
                return;
            case 3:
                ScanLoadPresenter.hideScanSuccess((ScanLoadPresenter) this.presenter);
                return;
            // Every unmatched code lands here, so the stored presenter must then really be a
            // TripProgressPresenter.
            default:
                TripProgressPresenter.hideEnRouteProgress((TripProgressPresenter) this.presenter);
                return;
        }
    }
}
