/*
 * Holds direct references to the two TextViews of the metrics_info layout and to its
 * ConstraintLayout root. inflate builds the view tree and then delegates to bind, which is the
 * only path to the private constructor. bind checks that each required child exists before the
 * binding is created, so every public field is non-null.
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

public final class MetricsInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvMetricsDescription;
    public final TextView tvMetricsTitle;

    public static MetricsInfoBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the root is created detached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null. The inflater never attaches, so the result is
     * always the layout root, not the parent.
     */
    public static MetricsInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.metrics_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MetricsInfoBinding(ConstraintLayout rootView, TextView tvMetricsDescription, TextView tvMetricsTitle) {
        this.rootView = rootView;
        this.tvMetricsDescription = tvMetricsDescription;
        this.tvMetricsTitle = tvMetricsTitle;
    }

    public static MetricsInfoBinding bind(View view) {
        // Each failed lookup leaves i set to the ID just searched, and the error message is built
        // from it. tvMetrics_Description is looked up first, so if both views are absent, only
        // that one is reported.
        int i = R.id.tvMetrics_Description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvMetrics_Description);
        if (textView != null) {
            i = R.id.tvMetricsTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvMetricsTitle);
            if (textView2 != null) {
                // The root cast runs only after both children are confirmed. A view of another
                // type fails here with ClassCastException, not with the missing-view error.
                return new MetricsInfoBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the message reads
        // as a readable identifier rather than a number.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
