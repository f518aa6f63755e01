/*
 * Runnable that, when run, sets the given BottomSheetBehavior to STATE_EXPANDED.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture_tips;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ExpandSheetRunnable implements Runnable {
    /**
     * Any int is accepted. It only chooses a switch arm in run, so a negative or unknown value
     * falls to default.
     */
    public final int variant;
    public final BottomSheetBehavior behavior;

    public ExpandSheetRunnable(BottomSheetBehavior behavior, int variant) {
        this.variant = variant;
        this.behavior = behavior;
    }

    @Override
    public final void run() {
        // Every variant expands the sheet.
        switch (variant) {
            case 0:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            default:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
        }
    }
}
