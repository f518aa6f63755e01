/*
 * Binds the trip_eta_text_view layout, exposing two TextViews for the ETA label and value, a
 * Guideline, and the ConstraintLayout root. inflate inflates detached, attaches only when asked,
 * and delegates to bind. bind requires all three children before it casts the root and stores it
 * in both root fields.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripEtaTextViewBinding implements ViewBinding {
    public final TextView etaLabel;
    public final TextView etaValue;
    public final Guideline guideline;
    private final ConstraintLayout rootView;
    /**
     * Set to the same object as the private rootView, so root and getRoot() are interchangeable.
     */
    public final ConstraintLayout root;

    /**
     * Uses no parent, so the returned root is detached.
     */
    public static TripEtaTextViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null or addView throws.
     */
    public static TripEtaTextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_eta_text_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripEtaTextViewBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, Guideline guideline2, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.etaLabel = textView;
        this.etaValue = textView2;
        this.guideline = guideline2;
        this.root = constraintLayout2;
    }

    /**
     * Lookups run etaLabel, etaValue, guideline, with i updated first. If etaLabel resolves and
     * etaValue does not, the message names R.id.etaValue.
     */
    public static TripEtaTextViewBinding bind(View view) {
        int i = R.id.etaLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.etaLabel);
        if (textView != null) {
            i = R.id.etaValue;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.etaValue);
            if (textView2 != null) {
                i = R.id.guideline;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
                if (guideline2 != null) {
                    // The root is cast only after all three children exist. A root of another type
                    // throws ClassCastException rather than the missing-view error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    // constraintLayout is passed twice, filling both rootView and root with the
                    // same view.
                    return new TripEtaTextViewBinding(constraintLayout, textView, textView2, guideline2, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
