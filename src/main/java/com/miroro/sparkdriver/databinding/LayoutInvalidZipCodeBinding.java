/*
 * Binds layout_invalid_zip_code, which exposes only its ConstraintLayout root, so bind does no
 * child lookups and cannot fail on a missing view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.miroro.sparkdriver.R;

/** Typed view references for layout_invalid_zip_code.xml. */
public final class LayoutInvalidZipCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private LayoutInvalidZipCodeBinding(ConstraintLayout rootView)  {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutInvalidZipCodeBinding inflate(LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static LayoutInvalidZipCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; addView attaches the root and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_invalid_zip_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutInvalidZipCodeBinding bind(View rootView) {
        // Only a cast is done here, and a root of any other type throws ClassCastException.
        return new LayoutInvalidZipCodeBinding((ConstraintLayout) rootView);
    }
}
