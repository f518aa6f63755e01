/*
 * Bottom sheet callback that runs onHidden and hides an optional companion view once the sheet
 * settles collapsed or hidden. While the sheet slides, it fades that view by the slide offset.
 */
package com.jalrador.sdk2.inquiry.shared.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;

public final class BottomSheetHideCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final kotlin.jvm.functions.Function0<Unit> onHidden;
    public final View view;

    public BottomSheetHideCallback(
            kotlin.jvm.functions.Function0<Unit> onHidden,
            View view) {
        super();
        this.onHidden = onHidden;
        this.view = view;
    }

    @Override
    public void onStateChanged(View sheet, int newState) {
        // Collapsed counts the same as hidden, and onHidden runs before the view is set to GONE.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                newState == BottomSheetBehavior.STATE_HIDDEN) {
            onHidden.invoke();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSlide(View sheet, float slideOffset) {
        if ((slideOffset > 0) && (view != null)) {
            view.setVisibility(View.VISIBLE);
        }
        if (view != null) {
            // The alpha follows the offset, clamped at zero: an offset of 0.5 gives alpha 0.5, and
            // -0.3 gives alpha 0.
            view.setAlpha(kotlin.ranges.RangesKt.coerceAtLeast(slideOffset, 0.0F));
        }
    }
}
