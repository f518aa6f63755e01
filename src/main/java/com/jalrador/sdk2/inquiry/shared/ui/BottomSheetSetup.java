/*
 * Wires a bottom sheet in one call. It attaches a BottomSheetHideCallback that tracks the dimmer
 * view, makes hiding skip the collapsed state, and routes window insets to whichever container is
 * present.
 */
package com.jalrador.sdk2.inquiry.shared.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSetup {

    public static void setUpBottomSheet(
                                BottomSheetBehavior bottomSheetBehavior,
                                kotlin.jvm.functions.Function0<kotlin.Unit> onHidden,
                                ViewGroup bottomSheetRoot,
                                ViewGroup bottomSheetContainer,
                                View dimmer) {
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetHideCallback(onHidden, dimmer));
        // Skipping collapsed means a downward drag goes straight to hidden, which fires the
        // callback's hidden branch.
        bottomSheetBehavior.setSkipCollapsed(true);

        // The inner container is preferred, and the root is used only when the container is null.
        ViewGroup container = (bottomSheetContainer != null) ? bottomSheetContainer : bottomSheetRoot;
        WindowInsetsHelper.doOnApplyWindowInsets(
                new BottomSheetInsetsListener(container), container
        );
    }
}
