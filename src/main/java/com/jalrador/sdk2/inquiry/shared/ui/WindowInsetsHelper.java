/*
 * Connects window-insets handling to views. doOnApplyWindowInsets forwards each insets dispatch to
 * a function and then triggers a dispatch, at once if attached or on attach. applyInsetsFlags
 * decodes a bit mask into an InsetsPaddingConfig and installs it through doOnApplyWindowInsets.
 */
package com.jalrador.sdk2.inquiry.shared.ui;

import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function1;

/**
 * A central place for any insets helpers.
 */
public final class WindowInsetsHelper {
    // True on Android 11 (API 30) and newer.
    public static final boolean supportsInsetsApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

    /**
     * Bit 4 sets the config's first flag, 1 the second, 8 the third and 2 the fourth. For example,
     * insetsTypes 5 sets only the first two.
     */
    public static void applyInsetsFlags(int insetsTypes, View view) {
        InsetsPaddingConfig applyInsetsConfigs = new InsetsPaddingConfig(
                view,
                (insetsTypes & 4) != 0,
                (insetsTypes & 1) != 0,
                (insetsTypes & 8) != 0,
                (insetsTypes & 2) != 0
        );
        doOnApplyWindowInsets(applyInsetsConfigs, view);
    }

    public static final void doOnApplyWindowInsets(
            final Function1 listener,
            final View view
    ) {
        // The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            listener.invoke(insets);
            return insets;
        });
        // An attached view is asked for insets now. A detached one gets RequestInsetsOnAttach,
        // which asks once it attaches.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new RequestInsetsOnAttach());
        }
    }

}
