/*
 * Binds the engaged hour chart layout, whose root LinearLayout holds one required child
 * LinearLayout named chartContainer. inflate creates it from R.layout.engaged_hour_chart and
 * passes it to bind, which throws NullPointerException with the id's resource name if
 * chartContainer is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class EngagedHourChartBinding implements ViewBinding {
    public final LinearLayout chartContainer;
    private final LinearLayout rootView;

    public static EngagedHourChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EngagedHourChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.engaged_hour_chart, parent, false);
        // addView runs only when attachToParent is true, and parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private EngagedHourChartBinding(LinearLayout rootView, LinearLayout chartContainer) {
        this.rootView = rootView;
        this.chartContainer = chartContainer;
    }

    public static EngagedHourChartBinding bind(View rootView) {
        // There is a single lookup, so a failure always reports chartContainer.
        int id = R.id.chartContainer;
        LinearLayout chartContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.chartContainer);
        if (chartContainer != null) {
            // The root is cast to LinearLayout here, so any other root type throws
            // ClassCastException.
            return new EngagedHourChartBinding((LinearLayout) rootView, chartContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
