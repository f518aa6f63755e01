/*
 * Grows the inquiry container's bottom padding as a bottom sheet slides. The padding goes from the
 * peek height toward the full coordinator height. State changes are ignored.
 */
package com.jalrador.sdk2.inquiry.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ScrollSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final InquiryScreen screen;
    public final BottomSheetBehavior<NestedScrollView> behavior;

    public ScrollSheetCallback(InquiryScreen screen, BottomSheetBehavior<NestedScrollView> behavior) {
        this.screen = screen;
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // NO-OP
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        int coordinatorHeight = screen.binding.coordinator.getHeight();
        // maxScroll is the extra height the sheet can cover beyond its peek.
        int maxScroll = coordinatorHeight - behavior.getPeekHeight();
        // Example: a 2000 px coordinator, a 500 px peek and a slide offset of 0.5 give 0.5 × 1500
        // + 500 = 1250 px of padding. An offset of 1 gives 2000.
        int padding = (int) (slideOffset * maxScroll) + behavior.getPeekHeight();
        screen.binding.inquiryContainer.setPadding(screen.binding.inquiryContainer.getPaddingLeft(), screen.binding.inquiryContainer.getPaddingTop(), screen.binding.inquiryContainer.getPaddingRight(), padding);
    }
}
