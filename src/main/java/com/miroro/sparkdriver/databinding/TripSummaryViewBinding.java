/*
 * Binds the trip_summary_view layout, exposing its three AppCompatTextView children for distance,
 * stop count and time alongside the ConstraintLayout root. Inflation always goes through bind,
 * which requires all three children and reports the first absent one by resource name.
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

public final class TripSummaryViewBinding implements ViewBinding {
    public final AppCompatTextView distance;
    private final ConstraintLayout rootView;
    public final AppCompatTextView stopCount;
    public final AppCompatTextView time;

    public static TripSummaryViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so the returned root is the layout itself. It is added to
     * viewGroup only when attachToParent is true, which needs a non-null viewGroup.
     */
    public static TripSummaryViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.trip_summary_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripSummaryViewBinding(ConstraintLayout rootView, AppCompatTextView distance, AppCompatTextView stopCount, AppCompatTextView time) {
        this.rootView = rootView;
        this.distance = distance;
        this.stopCount = stopCount;
        this.time = time;
    }

    public static TripSummaryViewBinding bind(View view) {
        // The id under search, updated before each lookup so the message names the child that was
        // missing. With distance present and stopCount absent, i stays R.id.stopCount.
        int i = R.id.distance;
        AppCompatTextView distance = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.distance);
        if (distance != null) {
            i = R.id.stopCount;
            AppCompatTextView stopCount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.stopCount);
            if (stopCount != null) {
                i = R.id.time;
                AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.time);
                if (time != null) {
                    // Only reached when all three text views were found. The root must be a
                    // ConstraintLayout or the cast throws.
                    return new TripSummaryViewBinding((ConstraintLayout) view, distance, stopCount, time);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
