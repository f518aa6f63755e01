/*
 * Click listener that sets the given BottomSheetBehavior to STATE_HIDDEN on each click.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture_tips;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HideSheetClickListener implements View.OnClickListener {
    /**
     * Any int is accepted. It is read only by the switch in onClick, where an unknown value falls
     * to default.
     */
    public final int variant;
    public final BottomSheetBehavior behavior;

    public HideSheetClickListener(BottomSheetBehavior behavior, int variant) {
        this.variant = variant;
        this.behavior = behavior;
    }

    @Override
    public final void onClick(View view) {
        // Every variant hides the sheet.
        switch (variant) {
            case 0:
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            default:
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
        }
    }
}
