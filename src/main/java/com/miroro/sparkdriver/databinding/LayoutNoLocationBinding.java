/*
 * Binds layout_no_location, which exposes no child views, so bind only casts the root and has no
 * lookup that can fail.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.miroro.sparkdriver.R;

/** Typed view references for layout_no_location.xml. */
public final class LayoutNoLocationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private LayoutNoLocationBinding(ConstraintLayout rootView)  {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutNoLocationBinding inflate(LayoutInflater inflater) {
        // The one-argument form inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    public static LayoutNoLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. If attachToParent is true, addView attaches the
        // root and requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_no_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNoLocationBinding bind(View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new LayoutNoLocationBinding((ConstraintLayout) rootView);
    }
}
