package com.jalrador.sdk2.inquiry.modal;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Every variant has the same effect, so variant does not change behaviour.
 */
public final class BottomSheetHideClickListener implements View.OnClickListener {
    public final int variant;
    public final BottomSheetBehavior behavior;

    public BottomSheetHideClickListener(BottomSheetBehavior behavior, int i) {
        this.variant = i;
        this.behavior = behavior;
    }

    // State 5 hides the bottom sheet.
    @Override
    public final void onClick(View it) {
        switch (this.variant) {
            case 0:
                this.behavior.setState(5);
                return;
            case 1:
                this.behavior.setState(5);
                return;
            default:
                this.behavior.setState(5);
                return;
        }
    }
}
