/*
 * Binds the offer bottom sheet row that shows a loading message and a Material button for changing
 * the time, both under a ConstraintLayout root. inflate builds the tree from the layout resource
 * and hands it to bind. bind looks up btnChangeTime first and tvLoadingMessage second, and creates
 * the binding only when both are found. getRoot returns the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class OfferUntilBottomSheetListItemBinding implements ViewBinding {

    @NonNull
    public final MaterialButton btnChangeTime;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLoadingMessage;

    @NonNull
    public static OfferUntilBottomSheetListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OfferUntilBottomSheetListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true the view is added below, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.offer_until_bottom_sheet_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Private, so instances come only from bind, after both lookups have succeeded.
     */
    private OfferUntilBottomSheetListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.btnChangeTime = materialButton;
        this.tvLoadingMessage = textView;
    }

    @NonNull
    public static OfferUntilBottomSheetListItemBinding bind(@NonNull View view) {
        // i is set before each search, so the exception names the first missing ID. A missing
        // button is reported even if the message text is absent too, since the second search is
        // not reached.
        int i = R.id.btnChangeTime;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.tvLoadingMessage;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // A root of any type other than ConstraintLayout throws ClassCastException at this
                // cast.
                return new OfferUntilBottomSheetListItemBinding((ConstraintLayout) view, materialButton, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
