/*
 * Lets one View.OnClickListener class serve six unrelated screens: the constructor fixes a target
 * and an index, and onClick casts the target to the type that index expects and forwards the
 * click.
 */
package com.miroro.sparkdriver.features.manageAccount;

import android.view.View;

import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity;
import com.miroro.sparkdriver.features.trips.ui.DeliveryDetailsHeaderView;
import com.miroro.voice.view.chat.ChatFragment;
import com.jalrador.sdk2.inquiry.governmentid.A1;
import com.jalrador.sdk2.inquiry.governmentid.CameraScreenRunner;

// Shared click listener; handlerIndex selects which target handles the click.
public final class MultiClickListener implements View.OnClickListener {
    public final int handlerIndex;
    public final Object target;

    public MultiClickListener(Object target, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The index and target type must match at construction. For example, index 2 with a
        // ChatFragment target throws ClassCastException on the first click. Any index above 4, or
        // a negative one, takes the default branch.
        switch (handlerIndex) {
            case 0:
                DeleteAccountConfirmationBottomSheet.onCloseButtonClick((DeleteAccountConfirmationBottomSheet) target, view);
                return;
            case 1:
                TripDetailsAvailableActivity.onViewClicked((TripDetailsAvailableActivity) target, view);
                return;
            case 2:
                DeliveryDetailsHeaderView.onViewClicked((DeliveryDetailsHeaderView) target, view);
                return;
            case 3:
                ChatFragment.onViewClicked((ChatFragment) target, view);
                return;
            case 4:
                ((CameraScreenRunner) target).b_4.e();
                return;
            default:
                ((A1) target).k.invoke();
                return;
        }
    }
}
