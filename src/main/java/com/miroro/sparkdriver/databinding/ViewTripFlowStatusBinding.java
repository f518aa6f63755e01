/*
 * Exposes the status label and status text of the view_trip_flow_status layout through a binding
 * rooted at its ConstraintLayout. inflate always inflates detached, attaches by hand when asked,
 * and hands the new view to bind, which checks both TextViews before building the binding.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewTripFlowStatusBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView statusLabel;
    public final TextView statusText;

    public static ViewTripFlowStatusBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewTripFlowStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the parent for layout params only; addView then attaches the view
        // when requested, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.view_trip_flow_status, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ViewTripFlowStatusBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.statusLabel = textView;
        this.statusText = textView2;
    }

    public static ViewTripFlowStatusBinding bind(View view) {
        // Lookups run label first, then text; the ID left in i at the throw is the one whose
        // lookup came back null.
        int i = R.id.statusLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.statusLabel);
        if (textView != null) {
            i = R.id.statusText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.statusText);
            if (textView2 != null) {
                return new ViewTripFlowStatusBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
