/*
 * Expands a bottom sheet shortly after its view is attached to a window.
 */
package com.jalrador.sdk2.inquiry.modal;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAttachListener implements View.OnAttachStateChangeListener {
    public final BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    public BottomSheetAttachListener(BottomSheetBehavior<FrameLayout> bottomSheetBehavior) {
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Posts the expansion with a 100 ms delay instead of setting STATE_EXPANDED during the
        // attach callback itself.
        v.postDelayed(() -> this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED), 100L);
    }

    /**
     * Detaching does nothing, so no pending expansion is removed here.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
