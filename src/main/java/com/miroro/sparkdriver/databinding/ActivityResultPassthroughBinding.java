/*
 * Holds the ConstraintLayout root of the activity_result_passthrough layout and binds no child
 * views. Both inflate methods end in bind, which only casts the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.miroro.sparkdriver.R;

/** Typed view references for activity_result_passthrough.xml. */
public final class ActivityResultPassthroughBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityResultPassthroughBinding(ConstraintLayout rootView)  {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityResultPassthroughBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityResultPassthroughBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. A non-null parent only supplies layout params, and attaching
        // happens below, so the same root reaches bind either way.
        View root = inflater.inflate(R.layout.activity_result_passthrough, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityResultPassthroughBinding bind(View rootView) {
        return new ActivityResultPassthroughBinding((ConstraintLayout) rootView);
    }
}
