/*
 * Binds the view_busy_hour_bar_time_stamp layout, exposing a time AppCompatTextView and two plain
 * View children under a ConstraintLayout root. Inflate forwards to bind, which requires all three
 * children and throws for the first one absent.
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

public final class ViewBusyHourBarTimeStampBinding implements ViewBinding {
    public final AppCompatTextView timeText;
    private final ConstraintLayout rootView;
    public final View verticalView;
    public final View view;

    public static ViewBusyHourBarTimeStampBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing the parent with false gives the root the parent's layout params without attaching.
     * The explicit addView needs a non-null viewGroup.
     */
    public static ViewBusyHourBarTimeStampBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_busy_hour_bar_time_stamp, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ViewBusyHourBarTimeStampBinding(ConstraintLayout rootView, AppCompatTextView timeText, View verticalView, View view) {
        this.rootView = rootView;
        this.timeText = timeText;
        this.verticalView = verticalView;
        this.view = view;
    }

    /**
     * The parameter is named rootView because one of the children is stored in a local and a field
     * called view.
     */
    public static ViewBusyHourBarTimeStampBinding bind(View rootView) {
        // Updated before each lookup so the message can name the missing child. If timeText and
        // verticalView are found but view is not, i ends as R.id.view.
        int i = R.id.timeText;
        AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.timeText);
        if (timeText != null) {
            i = R.id.verticalView;
            View verticalView = ViewBindings.findChildViewById(rootView, R.id.verticalView);
            if (verticalView != null) {
                i = R.id.view;
                View view = ViewBindings.findChildViewById(rootView, R.id.view);
                if (view != null) {
                    // Requires a ConstraintLayout root for the cast.
                    return new ViewBusyHourBarTimeStampBinding((ConstraintLayout) rootView, timeText, verticalView, view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
