/*
 * Gives typed references to a legend entry's parts: a bare View for legendColor, a LinearLayout
 * container and a TextView label. bind checks each id under the ConstraintLayout root and
 * constructs the binding only when all three are found. The inflate overloads inflate
 * layout_legend and then defer to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for layout_legend.xml. */
public final class LayoutLegendBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so callers get only View methods on it without a cast.
     */
    public final View legendColor;
    /**
     * A descendant found by id, not the root itself.
     */
    public final LinearLayout legendContainer;
    public final TextView legendText;

    private LayoutLegendBinding(ConstraintLayout rootView, View legendColor, LinearLayout legendContainer, TextView legendText)  {
        this.rootView = rootView;
        this.legendColor = legendColor;
        this.legendContainer = legendContainer;
        this.legendText = legendText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutLegendBinding inflate(LayoutInflater inflater) {
        // Uses no parent, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    public static LayoutLegendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. When attachToParent is true the root is added
        // by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLegendBinding bind(View rootView) {
        // Lookups run in field order, and the first id missing from the tree throws a
        // NullPointerException carrying its resource name.
        View legendColor = ViewBindings.findChildViewById(rootView, R.id.legendColor);
        if (legendColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.legendColor)));
        }
        LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, R.id.legendContainer);
        if (legendContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.legendContainer)));
        }
        TextView legendText = ViewBindings.findChildViewById(rootView, R.id.legendText);
        if (legendText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.legendText)));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new LayoutLegendBinding((ConstraintLayout) rootView, legendColor, legendContainer, legendText);
    }
}
