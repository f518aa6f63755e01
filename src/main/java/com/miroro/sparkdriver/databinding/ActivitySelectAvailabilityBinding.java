/*
 * Wraps the ConstraintLayout root of activity_select_availability and binds no children by ID.
 * inflate(inflater) delegates with no parent, the three-argument form inflates and optionally
 * attaches, and both hand the root to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.miroro.sparkdriver.R;

/** Typed view references for activity_select_availability.xml. */
public final class ActivitySelectAvailabilityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivitySelectAvailabilityBinding(ConstraintLayout rootView)  {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectAvailabilityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectAvailabilityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A parent, if given, only shapes layout params here.
        View root = inflater.inflate(R.layout.activity_select_availability, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind checks nothing but the cast; a root of any other type throws ClassCastException.
     */
    public static ActivitySelectAvailabilityBinding bind(View rootView) {
        return new ActivitySelectAvailabilityBinding((ConstraintLayout) rootView);
    }
}
