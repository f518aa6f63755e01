/*
 * Serves as one click listener for many unrelated screens and views, sending each click by
 * caseIndex to a handler on the stored target. The target is an untyped Object that is cast only
 * inside onClick. The caseIndex and the target's runtime type must therefore be paired at
 * construction; a mismatch throws ClassCastException on the first tap, not when the listener is
 * made.
 */
package com.miroro.sparkdriver.chaining.newTrip;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsActivity;
import com.miroro.sparkdriver.features.settings.SettingsHostActivity;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskBottomSheet;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanPickupDeleteToteActivity;
import com.miroro.sparkdriver.ui.view.SearchViewWithCheck;
import com.miroro.sparkdriver.ui.view.feedback.FeedbackContainer;
import com.miroro.voice.view.imageSharing.ImageFilterFragment;
import com.jalrador.sdk2.inquiry.governmentid.B1;
import com.jalrador.sdk2.inquiry.modal.j;

public final class TripClickDispatcher implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public TripClickDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 7 pass the cast target and the clicked view to a static method on the
        // target's own class.
        switch (this.caseIndex) {
            case 0:
                NewChainingTripActivity.handleNavigateUpClick((NewChainingTripActivity) this.target, view);
                return;
            case 1:
                DailyEarningsActivity.onRetryClicked((DailyEarningsActivity) this.target, view);
                return;
            case 2:
                SettingsHostActivity.onToolbarNavigationClicked((SettingsHostActivity) this.target, view);
                return;
            case 3:
                RejectTaskBottomSheet.onDoNotShowCheckClicked((RejectTaskBottomSheet) this.target, view);
                return;
            case 4:
                ScanPickupDeleteToteActivity.onNavigationClick((ScanPickupDeleteToteActivity) this.target, view);
                return;
            case 5:
                SearchViewWithCheck.onClearClicked((SearchViewWithCheck) this.target, view);
                return;
            case 6:
                FeedbackContainer.onPositiveFeedbackClicked((FeedbackContainer) this.target, view);
                return;
            case 7:
                ImageFilterFragment.onImageFilterClick((ImageFilterFragment) this.target, view);
                return;
            // Unlike the cases above, 8 and 9 leave the clicked view unused.
            case 8:
                ((B1.e) this.target).k.invoke();
                return;
            case 9:
                ((j) this.target).c.invoke();
                return;
            // Any index outside 0 to 9 lands here, so the target must then be a
            // BottomSheetBehavior.
            default:
                // 5 hides the bottom sheet
                ((BottomSheetBehavior) this.target).setState(5);
                return;
        }
    }
}
