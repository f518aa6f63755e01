/*
 * Sizes a bottom sheet from the screen header each time the observed view is laid out again. Peek
 * height and max height both take the header's bottom edge, and the inquiry container's bottom
 * padding is set to that same value.
 */
package com.jalrador.sdk2.inquiry.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalrador.sdk2.inquiry.ui.databinding.InquiryUiBinding;

public final class BottomSheetLayoutListener implements View.OnLayoutChangeListener {
    public final InquiryScreen screen;
    public final BottomSheetBehavior behavior;

    public BottomSheetLayoutListener(InquiryScreen screen, BottomSheetBehavior behavior) {
        this.screen = screen;
        this.behavior = behavior;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        InquiryUiBinding viewBinding = this.screen.binding;
        int newMaxHeight = viewBinding.header.getBottom();
        BottomSheetBehavior sheetBehavior = this.behavior;

        // Example: a header bottom at 320 px gives peek 320, max height 320 and a 320 px bottom
        // padding.
        sheetBehavior.setPeekHeight(newMaxHeight);
        sheetBehavior.setMaxHeight(newMaxHeight);
        View inquiryContainerView = viewBinding.inquiryContainer;
        // The left, top and right padding are read back unchanged, so only the bottom value is
        // replaced.
        inquiryContainerView.setPadding(inquiryContainerView.getPaddingLeft(), inquiryContainerView.getPaddingTop(), inquiryContainerView.getPaddingRight(), newMaxHeight);
    }
}
