/*
 * Binds the pickup summary view of an offer: an image and two texts under a ConstraintLayout root.
 * inflate creates the view tree from the layout resource and passes it to bind. bind resolves
 * icon, subtitle and title in that order and builds the binding only after all three are found.
 * getRoot returns the root, and the child fields stay fixed for the life of the binding.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class OfferPickupSummaryViewBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public static OfferPickupSummaryViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OfferPickupSummaryViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true the view is added below, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.offer_pickup_summary_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Argument order is root, icon, subtitle, title. Subtitle and title share a type, so swapping
     * them at a call site would still compile and bind the wrong view to each field.
     */
    private OfferPickupSummaryViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.icon = appCompatImageView;
        this.subtitle = appCompatTextView;
        this.title = appCompatTextView2;
    }

    @NonNull
    public static OfferPickupSummaryViewBinding bind(@NonNull View view) {
        // i is reassigned before each search, so the message names the first ID that is missing.
        // For example, icon and subtitle found but title missing reports title, and a missing icon
        // stops the method before subtitle is tried.
        int i = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.subtitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = R.id.title;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView2 != null) {
                    // Casting the root throws ClassCastException if the layout's top element is
                    // not a ConstraintLayout.
                    return new OfferPickupSummaryViewBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
