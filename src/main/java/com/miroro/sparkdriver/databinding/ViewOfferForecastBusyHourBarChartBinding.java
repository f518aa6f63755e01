/*
 * Binds the bar chart layout for busy-hour forecasts, giving callers two LinearLayout containers
 * under a ConstraintLayout root. bind requires both containers and throws, naming the first one
 * not found. The inflate overloads build the layout and delegate to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewOfferForecastBusyHourBarChartBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up by ID in bind; the cast assumes the layout declares this view as a LinearLayout.
     */
    public final LinearLayout chartContainer;

    public final LinearLayout chartLineContainer;

    private ViewOfferForecastBusyHourBarChartBinding(ConstraintLayout rootView, LinearLayout chartContainer, LinearLayout chartLineContainer) {
        this.rootView = rootView;
        this.chartContainer = chartContainer;
        this.chartLineContainer = chartLineContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewOfferForecastBusyHourBarChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewOfferForecastBusyHourBarChartBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the view gets layout parameters from parent. With a null
        // parent and attachToParent false, as the one-argument overload passes, the view stays
        // detached for the caller to place.
        View root = inflater.inflate(R.layout.view_offer_forecast_busy_hour_bar_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewOfferForecastBusyHourBarChartBinding bind(View rootView) {
        // Lookups run in the order chartContainer, then chartLineContainer. id is updated before
        // each, so the error message refers to the view that was not found.
        int id = R.id.chartContainer;
        LinearLayout chartContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (chartContainer != null) {
            id = R.id.chartLineContainer;
            LinearLayout chartLineContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartLineContainer != null) {
                return new ViewOfferForecastBusyHourBarChartBinding((ConstraintLayout) rootView, chartContainer, chartLineContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
