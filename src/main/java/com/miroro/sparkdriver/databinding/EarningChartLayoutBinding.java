/*
 * Binds earning_chart_layout, a LinearLayout root with a single LinearLayout child,
 * chartContainer. Both inflate overloads reach bind, which returns the binding only if
 * chartContainer exists.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class EarningChartLayoutBinding implements ViewBinding {
    public final LinearLayout chartContainer;
    private final LinearLayout rootView;

    public static EarningChartLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent and false, so the view is created detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private EarningChartLayoutBinding(LinearLayout rootView, LinearLayout chartContainer) {
        this.rootView = rootView;
        this.chartContainer = chartContainer;
    }

    public static EarningChartLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives this layout's root. addView needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.earning_chart_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EarningChartLayoutBinding bind(View rootView) {
        LinearLayout chartContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.chartContainer);
        if (chartContainer != null) {
            return new EarningChartLayoutBinding((LinearLayout) rootView, chartContainer);
        }
        // With only one required child there is no ID to track, so the message always names
        // chartContainer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chartContainer)));
    }
}
