/*
 * Builds one callback object that can either handle a pull-to-refresh by reloading a manifest
 * review trip or, when run as an RxJava Action, call one of four presenter hooks picked by an
 * integer code. The constructor stores the target and the code once. run switches on the code and
 * casts the target to the matching presenter type, so the code and the target must agree or a
 * ClassCastException is thrown.
 */
package com.miroro.sparkdriver.features.vehicleInfo.addVehicle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewFragment;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;

import io.reactivex.functions.Action;

public final class AddVehicleActionDispatcher implements Action, SwipeRefreshLayout.OnRefreshListener {
    public final int actionId;
    public final Object target;

    public AddVehicleActionDispatcher(Object object, int n) {
        this.actionId = n;
        this.target = object;
    }

    @Override
    public void onRefresh() {
        // onRefresh ignores actionId and always casts target to ManifestReviewFragment, so only
        // instances built around that fragment should be registered as refresh listeners.
        ManifestReviewFragment.refreshTrip((ManifestReviewFragment)this.target);
    }

    // actionId selects which presenter callback runs on the target
    @Override
    public final void run() {
        switch (this.actionId) {
            case 0: {
                AddVehiclePresenter.hideProgressOnAddEnd((AddVehiclePresenter)this.target);
                return;
            }
            case 1: {
                SortCenterArrivalPresenter.finishLoadTrip((SortCenterArrivalPresenter)this.target);
                return;
            }
            case 2: {
                RemoveContainerPresenter.hideRemoveProgress((RemoveContainerPresenter)this.target);
                return;
            }
            // Any code other than 0, 1 or 2 lands here, so both 3 and -1 hide the scan-more
            // progress bar.
            default: {
                ManifestReviewPresenter.hideScanMoreProgressBar((ManifestReviewPresenter)this.target);
                return;
            }
        }
    }
}
