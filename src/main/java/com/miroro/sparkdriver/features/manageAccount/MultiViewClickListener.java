/*
 * Dispatches clicks for five screens through one listener type: onClick switches on the index
 * fixed at construction, casts the stored target to the matching class and forwards the View.
 */
package com.miroro.sparkdriver.features.manageAccount;

import android.view.View;

import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsActivity;
import com.miroro.voice.view.chat.ChatFragment;
import com.miroro.voice.view.imageSharing.ImageFullScreenActivity;
import com.jalrador.sdk2.inquiry.governmentid.A1;

// Shared click listener; handlerIndex selects which target handles the click.
public final class MultiViewClickListener implements View.OnClickListener {
    public final int handlerIndex;
    public final Object target;

    public MultiViewClickListener(Object target, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 expects a PendingTripBottomSheet, 1 a TripDetailsActivity, 2 a ChatFragment and
        // 3 an ImageFullScreenActivity. Any other value is cast to A1, so a wrong pairing fails
        // only when the view is clicked.
        switch (handlerIndex) {
            case 0:
                PendingTripBottomSheet.onCloseClick((PendingTripBottomSheet) target, view);
                return;
            case 1:
                TripDetailsActivity.onViewClicked((TripDetailsActivity) target, view);
                return;
            case 2:
                ChatFragment.onOtherViewClicked((ChatFragment) target, view);
                return;
            case 3:
                ImageFullScreenActivity.onViewClicked((ImageFullScreenActivity) target, view);
                return;
            default:
                ((A1) target).l_2.invoke();
                return;
        }
    }
}
