/*
 * Binds a layout whose root is itself a BusyHoursBarChart, so the single exposed view and the root
 * are the same object and no child lookup is needed.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.availability.busyHour.ui.BusyHoursBarChart;

public final class FragmentPopularChartBinding implements ViewBinding {
    public final BusyHoursBarChart busyHourView;

    private final BusyHoursBarChart rootView;

    private FragmentPopularChartBinding(BusyHoursBarChart rootView, BusyHoursBarChart busyHourView) {
        this.rootView = rootView;
        this.busyHourView = busyHourView;
    }

    public static FragmentPopularChartBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView, while a non-null view
        // of another type fails the cast with ClassCastException.
        if (view != null) {
            return new FragmentPopularChartBinding((BusyHoursBarChart) view, (BusyHoursBarChart) view);
        }
        throw new NullPointerException("rootView");
    }

    public static FragmentPopularChartBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentPopularChartBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_popular_chart, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public BusyHoursBarChart getRoot() {
        return this.rootView;
    }
}
