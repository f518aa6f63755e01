/*
 * Routes a view click to one of nine handlers chosen by an integer fixed at construction, so one
 * listener class serves several screens. The target object is cast to the type the chosen branch
 * expects. For selectors 0 to 5, it is then passed with the clicked view to a static handler on
 * that type.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails;

import android.view.View;

import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsFragment;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedBottomSheet;
import com.miroro.sparkdriver.ui.BaseFragment;
import com.miroro.voice.view.ConverseBottomSheetDialog;
import com.miroro.voice.view.imageSharing.ImageSharingFragment;
import com.jalrador.sdk2.inquiry.selfie.A;
import com.jalrador.sdk2.inquiry.steps.ui.databinding.g;
import com.jalrador.sdk2.inquiry.ui.l0;

import kotlin.jvm.functions.Function1;

// Shared click listener; the selector picks which handler receives the click.
public final class TripDetailsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 pick a named branch; any other value, negative ones included, falls to the
     * default branch.
     */
    public final int selector;
    /**
     * Must match the type cast in the branch for the selector, such as a TripDetailsActivity for 0
     * or a Function1 for 3; a mismatch throws ClassCastException on click, not at construction.
     */
    public final Object target;

    public TripDetailsClickListener(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                TripDetailsActivity.onNavigationClick((TripDetailsActivity) this.target, view);
                return;
            case 1:
                InstructionsFragment.onCloseClicked((InstructionsFragment) this.target, view);
                return;
            case 2:
                OrderReassignedBottomSheet.onOkButtonClick((OrderReassignedBottomSheet) this.target, view);
                return;
            case 3:
                BaseFragment.notifyDefaultSnackBarClick((Function1) this.target, view);
                return;
            case 4:
                ConverseBottomSheetDialog.onNegativeButtonClick((ConverseBottomSheetDialog) this.target, view);
                return;
            case 5:
                ImageSharingFragment.onSwitchCameraClick((ImageSharingFragment) this.target, view);
                return;
            case 6:
                ((A.c.b) this.target).h.invoke();
                return;
            case 7:
                ((g) this.target).c.toggle();
                return;
            default:
                ((l0) this.target).g_3.invoke();
                return;
        }
    }
}
