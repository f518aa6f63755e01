/*
 * Binds the item_metrics layout to a holder that exposes its card, two text views and two plain
 * line views. inflate builds the tree and defers to bind. bind checks the five required children
 * in order and constructs the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemMetricsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView metricsCardView;

    public final TextView tvMetricNumber;

    public final TextView tvMetricTitle;

    /**
     * Held as plain View, so only base View methods are available without a cast.
     */
    public final View viewDashedLine;

    public final View viewSeparator;

    public static ItemMetricsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMetricsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the item root, not the parent, is returned and then
        // bound. Attaching, when requested, is done by hand.
        View root = inflater.inflate(R.layout.item_metrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemMetricsBinding(ConstraintLayout rootView,
            CardView metricsCardView, TextView tvMetricNumber,
            TextView tvMetricTitle, View viewDashedLine,
            View viewSeparator) {
        this.rootView = rootView;
        this.metricsCardView = metricsCardView;
        this.tvMetricNumber = tvMetricNumber;
        this.tvMetricTitle = tvMetricTitle;
        this.viewDashedLine = viewDashedLine;
        this.viewSeparator = viewSeparator;
    }

    public static ItemMetricsBinding bind(View rootView) {
        // Declared before the labeled block so the throw after it can name the ID whose lookup
        // returned null.
        int id;
        missingId:
        {
            id = R.id.metricsCardView;
            CardView metricsCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (metricsCardView == null) {
                break missingId;
            }

            id = R.id.tvMetricNumber;
            TextView tvMetricNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMetricNumber == null) {
                break missingId;
            }

            id = R.id.tvMetricTitle;
            TextView tvMetricTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMetricTitle == null) {
                break missingId;
            }

            id = R.id.viewDashedLine;
            View viewDashedLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDashedLine == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemMetricsBinding((ConstraintLayout) rootView, metricsCardView,
                    tvMetricNumber, tvMetricTitle, viewDashedLine, viewSeparator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
