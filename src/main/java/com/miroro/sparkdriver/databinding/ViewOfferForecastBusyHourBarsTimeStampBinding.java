/*
 * Binds a time-stamp item for the busy-hour bars under a ConstraintLayout root: a text view for
 * the time and a second child view. Instances come from inflate or bind. bind fails with a
 * NullPointerException that names the first missing child.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewOfferForecastBusyHourBarsTimeStampBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView timeText;

    /**
     * Typed as plain View, so bind accepts any view class with this ID without a cast.
     */
    public final View view;

    private ViewOfferForecastBusyHourBarsTimeStampBinding(ConstraintLayout rootView, AppCompatTextView timeText, View view) {
        this.rootView = rootView;
        this.timeText = timeText;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewOfferForecastBusyHourBarsTimeStampBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewOfferForecastBusyHourBarsTimeStampBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when attachToParent is true, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.view_offer_forecast_busy_hour_bars_time_stamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewOfferForecastBusyHourBarsTimeStampBinding bind(View rootView) {
        int id = R.id.timeText;
        AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (timeText != null) {
            // Reached only after timeText was found, so a failure from here on names view in the
            // exception message.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view != null) {
                return new ViewOfferForecastBusyHourBarsTimeStampBinding((ConstraintLayout) rootView, timeText, view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
