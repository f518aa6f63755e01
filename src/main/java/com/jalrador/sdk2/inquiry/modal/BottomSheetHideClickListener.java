/*
 * Hides a bottom sheet when the view it listens to is clicked.
 */
package com.jalrador.sdk2.inquiry.modal;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetHideClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; only onClick's switch reads it.
     */
    public final int variant;
    public final BottomSheetBehavior behavior;

    public BottomSheetHideClickListener(BottomSheetBehavior behavior, int i) {
        this.variant = i;
        this.behavior = behavior;
    }

    @Override
    public final void onClick(View it) {
        // Variant 0, 1 and any other value all set STATE_HIDDEN, so the variant does not change
        // what a click does.
        switch (this.variant) {
            case 0:
                this.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            case 1:
                this.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            default:
                this.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
        }
    }
}
