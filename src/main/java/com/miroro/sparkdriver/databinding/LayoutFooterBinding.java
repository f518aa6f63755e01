/*
 * Wraps layout_footer in typed references to a busy-hours bar chart view and a date text view, and
 * also exposes the ConstraintLayout root as footerContainer. Every instance comes from bind,
 * either called directly or reached through the inflate overloads.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.offerForecast.ui.OfferForecastBusyHoursBarCharts;

/** Typed view references for layout_footer.xml. */
public final class LayoutFooterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final OfferForecastBusyHoursBarCharts busyChart;
    /**
     * Refers to the same view object as rootView, because bind passes the cast root for both
     * constructor arguments.
     */
    public final ConstraintLayout footerContainer;
    public final TextView tvDate;

    private LayoutFooterBinding(ConstraintLayout rootView, OfferForecastBusyHoursBarCharts busyChart, ConstraintLayout footerContainer, TextView tvDate)  {
        this.rootView = rootView;
        this.busyChart = busyChart;
        this.footerContainer = footerContainer;
        this.tvDate = tvDate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutFooterBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    public static LayoutFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFooterBinding bind(View rootView) {
        // busyChart is checked before tvDate. A missing view raises a NullPointerException that
        // names the first absent id.
        OfferForecastBusyHoursBarCharts busyChart = ViewBindings.findChildViewById(rootView, R.id.busyChart);
        if (busyChart == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.busyChart)));
        }
        TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDate)));
        }
        // footerContainer is not looked up by id because it is the root itself, so the same cast
        // value fills both slots.
        return new LayoutFooterBinding((ConstraintLayout) rootView, busyChart, (ConstraintLayout) rootView, tvDate);
    }
}
