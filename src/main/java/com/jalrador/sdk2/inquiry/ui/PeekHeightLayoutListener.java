/*
 * Sizes a bottom sheet from two views on each layout pass. The peek height is the distance from an
 * anchor view's top edge to the bottom of the coordinator. The max height is the header's bottom
 * edge. The container's bottom padding follows the peek, but only when the peek actually changes.
 */
package com.jalrador.sdk2.inquiry.ui;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalrador.sdk2.inquiry.ui.databinding.InquiryUiBinding;

public final class PeekHeightLayoutListener implements View.OnLayoutChangeListener {
    public final InquiryScreen screen;
    public final View anchorView;
    public final BottomSheetBehavior behavior;

    public PeekHeightLayoutListener(InquiryScreen screen, View anchorView, BottomSheetBehavior behavior) {
        this.screen = screen;
        this.anchorView = anchorView;
        this.behavior = behavior;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        InquiryUiBinding viewBinding = this.screen.binding;
        int newMaxHeight = viewBinding.header.getBottom();

        Rect rect = new Rect();
        // The drawing rect starts in the anchor's own coordinates and is then converted to
        // coordinator coordinates, so rect.top is measured from the coordinator's top.
        this.anchorView.getDrawingRect(rect);
        viewBinding.coordinator.offsetDescendantRectToMyCoords(this.anchorView, rect);
        BottomSheetBehavior sheetBehavior = this.behavior;
        // The previous peek is saved so that a layout pass which leaves it unchanged skips the
        // padding update.
        int oldPeekHeight = sheetBehavior.getPeekHeight();
        sheetBehavior.setPeekHeight(viewBinding.coordinator.getHeight() - rect.top);
        if (oldPeekHeight != sheetBehavior.getPeekHeight()) {
            View inquiryContainerView = viewBinding.inquiryContainer;
            // Example: anchor top at 1500 px in a 2000 px coordinator gives peek 500 and a 500 px
            // bottom padding on the container.
            inquiryContainerView.setPadding(inquiryContainerView.getPaddingLeft(), inquiryContainerView.getPaddingTop(), inquiryContainerView.getPaddingRight(), sheetBehavior.getPeekHeight());
        }
        // The max height is set on every pass, whether or not the peek changed.
        sheetBehavior.setMaxHeight(newMaxHeight);
    }
}
