/*
 * Binds the view_busy_hours_bar layout, which has one required child View, bar, under a
 * ConstraintLayout root. Inflate forwards to bind, which wraps the root or throws when bar is
 * absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewBusyHoursBarBinding implements ViewBinding {
    public final View bar;
    private final ConstraintLayout rootView;

    public static ViewBusyHoursBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewBusyHoursBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_busy_hours_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ViewBusyHoursBarBinding(ConstraintLayout rootView, View bar) {
        this.rootView = rootView;
        this.bar = bar;
    }

    /**
     * With one child there is no id tracker, so the throw below names R.id.bar directly.
     */
    public static ViewBusyHoursBarBinding bind(View view) {
        View bar = ViewBindings.findChildViewById(view, R.id.bar);
        if (bar != null) {
            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ViewBusyHoursBarBinding((ConstraintLayout) view, bar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bar)));
    }
}
