/*
 * Reacts to a step's bottom sheet. Hiding the sheet completes and clears the pending result
 * callback and resets the sheet content. Dragging snaps it back to expanded. Sliding shows a scrim
 * whose alpha follows the slide and passes one of two status bar colors to a helper with the
 * container.
 */
package com.jalrador.sdk2.inquiry.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miroro.sparkdriver.R;

import kotlin.jvm.functions.Function2;

public final class StepBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ScreenHolder screen;
    public final BottomSheetBehavior<ConstraintLayout> behavior;
    public final com.squareup.workflow1.ui.C container;
    public final int defaultStatusBarColor;

    public StepBottomSheetCallback(
            ScreenHolder screen,
            BottomSheetBehavior<ConstraintLayout> behavior,
            com.squareup.workflow1.ui.C container,
            int defaultStatusBarColor
    ) {
        this.screen = screen;
        this.behavior = behavior;
        this.container = container;
        this.defaultStatusBarColor = defaultStatusBarColor;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        switch (newState) {
            // 5 is BottomSheetBehavior.STATE_HIDDEN: the callback gets TRUE and a null bitmap,
            // then is cleared so it fires at most once.
            case 5:
                Function2 resultCallback = screen.resultCallback;
                if (resultCallback != null) {
                    resultCallback.invoke(Boolean.TRUE, null);
                }
                screen.resultCallback = null;
                screen.getBinding().sheetContent.reset();
                break;
            // 1 is STATE_DRAGGING; forcing EXPANDED stops the user from dragging the sheet to
            // another position.
            case 1:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // At an offset of zero or less, the scrim is hidden and the default status bar color is
        // passed on.
        if (slideOffset <= 0.0f) {
            screen.getBinding().scrim.setVisibility(View.GONE);
            androidx.customview.poolingcontainer.a_2.l(container, defaultStatusBarColor);
        } else {
            screen.getBinding().scrim.setVisibility(View.VISIBLE);
            // The alpha equals the offset, so an offset of 0.5 draws the scrim half opaque.
            screen.getBinding().scrim.setAlpha(slideOffset);
            androidx.customview.poolingcontainer.a_2.l(container, ContextCompat.getColor(screen.getBinding().container.getContext(), R.color.blackScreenStatusBarColor));
        }
    }
}
