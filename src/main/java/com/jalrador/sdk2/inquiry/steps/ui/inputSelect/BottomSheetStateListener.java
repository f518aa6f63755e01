/*
 * Forwards each state change of a bottom sheet to the state callback its InputSelectSheet
 * currently exposes, and ignores slide progress. The callback is read again on every change, so
 * replacing it on the controller takes effect on the next state change.
 */
package com.jalrador.sdk2.inquiry.steps.ui.inputSelect;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final InputSelectSheet controller;

    public BottomSheetStateListener(InputSelectSheet controller) {
        this.controller = controller;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        InputSelectSheet inputSelectSheet = this.controller;
        kotlin.jvm.functions.Function1<Integer, kotlin.Unit> sheetStateCallback = inputSelectSheet.getStateCallback();
        // A null callback means nobody is listening, so the state change is dropped without error.
        if (sheetStateCallback != null) {
            sheetStateCallback.invoke(newState);
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
