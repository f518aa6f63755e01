/*
 * Binds a single bar of the busy-hours chart, with a FrameLayout root that holds the bar view and
 * the view with ID currentTimeBar. bind looks up both children as plain views and throws, naming
 * whichever is missing first. inflate builds the layout and calls bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewOfferForecastBusyHoursBarBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so the cast in bind fails with ClassCastException if the layout root
     * is a different ViewGroup.
     */
    private final FrameLayout rootView;

    public final View bar;

    public final View currentTimeBar;

    private ViewOfferForecastBusyHoursBarBinding(FrameLayout rootView, View bar, View currentTimeBar) {
        this.rootView = rootView;
        this.bar = bar;
        this.currentTimeBar = currentTimeBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewOfferForecastBusyHoursBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewOfferForecastBusyHoursBarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_offer_forecast_busy_hours_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewOfferForecastBusyHoursBarBinding bind(View rootView) {
        // Neither child is cast, so any View subclass with these IDs is accepted. If bar is
        // absent, currentTimeBar is never looked up.
        int id = R.id.bar;
        View bar = ViewBindings.findChildViewById(rootView, id);
        if (bar != null) {
            id = R.id.currentTimeBar;
            View currentTimeBar = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeBar != null) {
                return new ViewOfferForecastBusyHoursBarBinding((FrameLayout) rootView, bar, currentTimeBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
