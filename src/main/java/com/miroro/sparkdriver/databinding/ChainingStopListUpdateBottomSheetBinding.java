/*
 * Binds a bottom sheet layout whose LinearLayout root serves as both getRoot() and
 * ordersBottomSheetRootView, and which requires cta_button and swipeHandle. Either inflate
 * overload ends in bind, which throws naming the first of these two IDs that it cannot find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ChainingStopListUpdateBottomSheetBinding implements ViewBinding {
    public final Button ctaButton;
    public final LinearLayout ordersBottomSheetRootView;
    public final View swipeHandle;
    private final LinearLayout rootView;

    public static ChainingStopListUpdateBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChainingStopListUpdateBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.chaining_stop_list_update_bottom_sheet, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ChainingStopListUpdateBottomSheetBinding(LinearLayout rootView, Button ctaButton, LinearLayout ordersBottomSheetRootView, View swipeHandle) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;
        this.ordersBottomSheetRootView = ordersBottomSheetRootView;
        this.swipeHandle = swipeHandle;
    }

    public static ChainingStopListUpdateBottomSheetBinding bind(View rootView) {
        int i = R.id.cta_button;
        // The XML ID cta_button maps to ctaButton. If it is absent, i keeps this ID and
        // swipeHandle is never looked up.
        Button ctaButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cta_button);
        if (ctaButton != null) {
            // The cast precedes the swipeHandle check, so a non-LinearLayout root throws
            // ClassCastException once cta_button is found.
            LinearLayout ordersBottomSheetRootView = (LinearLayout) rootView;
            // Here i is set only after this lookup fails, just below, so the error still names
            // swipeHandle when it is missing.
            View swipeHandle = ViewBindings.findChildViewById(rootView, R.id.swipeHandle);
            if (swipeHandle != null) {
                // The root is passed twice, as rootView and as ordersBottomSheetRootView.
                return new ChainingStopListUpdateBottomSheetBinding(ordersBottomSheetRootView, ctaButton, ordersBottomSheetRootView, swipeHandle);
            }
            i = R.id.swipeHandle;
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
