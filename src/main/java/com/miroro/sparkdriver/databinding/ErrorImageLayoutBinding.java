/*
 * Binds the error image layout, which exposes no children and only its ConstraintLayout root.
 * inflate creates the view from R.layout.error_image_layout and calls bind. bind stores the root
 * cast to ConstraintLayout in both fields.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ErrorImageLayoutBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, because bind passes the root in for both constructor
     * arguments.
     */
    public final ConstraintLayout loadingProgressBar;
    private final ConstraintLayout rootView;

    public static ErrorImageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_image_layout, parent, false);
        // Attaching needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ErrorImageLayoutBinding(ConstraintLayout rootView, ConstraintLayout loadingProgressBar) {
        this.rootView = rootView;
        this.loadingProgressBar = loadingProgressBar;
    }

    public static ErrorImageLayoutBinding bind(View rootView) {
        // With no children to look up, the only check is that rootView is non-null. A null root
        // throws NullPointerException with the message rootView instead of a resource name.
        if (rootView != null) {
            ConstraintLayout loadingProgressBar = (ConstraintLayout) rootView;
            // The same cast root fills both fields, so getRoot and loadingProgressBar return one
            // view.
            return new ErrorImageLayoutBinding(loadingProgressBar, loadingProgressBar);
        }
        throw new NullPointerException("rootView");
    }
}
