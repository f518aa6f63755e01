/*
 * Binds one stored target object to either a no-argument RxJava Action or the callback f, chosen
 * by an int type code fixed at construction. run casts the target to the class its case names and
 * invokes that class's static adapter. f does the same for two result handlers, forwarding the
 * string and bundle in swapped order. A target of the wrong class passes construction and fails
 * with ClassCastException only when the dispatcher is invoked.
 */
package com.miroro.sparkdriver.features.trips.newTrip;

import android.os.Bundle;

import androidx.fragment.app.E;

import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsFragment;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter;
import com.miroro.sparkdriver.features.trips.thanks.UserThanksPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;
import com.miroro.voice.view.imageSharing.ImageSharingActivity;

import io.reactivex.functions.Action;

// Runs the lambda adapter selected by type on the stored target.
public final class TripTaskDispatcher implements Action, E {
    public final int type;
    public final Object target;

    /**
     * The arguments come as target then type, the reverse of the order used by the other
     * dispatchers' constructors.
     */
    public TripTaskDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void f(Bundle bundle, String s) {
        // Only type 3 reaches ScanPickupItemsFragment; every other code, including the run codes,
        // treats the target as an ImageSharingActivity.
        switch (type) {
            case 3:
                ScanPickupItemsFragment.onFragmentResult((ScanPickupItemsFragment) target, s, bundle);
                return;
            default:
                ImageSharingActivity.onFragmentResult((ImageSharingActivity) target, s, bundle);
                return;
        }
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                NewTripPresenter.runLambda((NewTripPresenter) target);
                return;
            case 1:
                ReschedulePresenter.runLambda((ReschedulePresenter) target);
                return;
            case 2:
                ReturnItemsCheckListPresenter.runLambda((ReturnItemsCheckListPresenter) target);
                return;
            case 4:
                ScanPickupItemsPresenter.runLambda((ScanPickupItemsPresenter) target);
                return;
            case 5:
                UserSignaturePresenter.runLambda((UserSignaturePresenter) target);
                return;
            case 6:
                UserThanksPresenter.runLambda((UserThanksPresenter) target);
                return;
            case 7:
                TripDetailsPresenter.runLambda((TripDetailsPresenter) target);
                return;
            // Type 3, negative codes and any code above 7 land here, so the target must then be a
            // ScanLoadPresenter.
            default:
                ScanLoadPresenter.runLambda((ScanLoadPresenter) target);
                return;
        }
    }
}
