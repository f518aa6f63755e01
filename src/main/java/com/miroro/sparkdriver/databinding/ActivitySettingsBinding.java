/*
 * Wraps the ConstraintLayout root of activity_settings and binds no child views. Each inflate path
 * inflates detached, attaches only on request, and returns bind's result.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.miroro.sparkdriver.R;

/** Typed view references for activity_settings.xml. */
public final class ActivitySettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivitySettingsBinding(ConstraintLayout rootView)  {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // Shorthand for no parent and no attach, which leaves the root without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsBinding bind(View rootView) {
        // Any root that is not a ConstraintLayout fails this cast with ClassCastException.
        return new ActivitySettingsBinding((ConstraintLayout) rootView);
    }
}
