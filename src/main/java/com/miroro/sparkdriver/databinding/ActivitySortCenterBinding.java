/*
 * Binds the activity_sort_center layout: a ConstraintLayout root and one ProgressBar found by ID.
 * The inflate overloads reduce to bind, which fails fast when the progress bar is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for activity_sort_center.xml. */
public final class ActivitySortCenterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A plain ProgressBar, unlike ActivityReturnScanBinding, where the same ID name is bound
     * through a nested binding class.
     */
    public final ProgressBar loadingProgressBar;

    private ActivitySortCenterBinding(ConstraintLayout rootView, ProgressBar loadingProgressBar)  {
        this.rootView = rootView;
        this.loadingProgressBar = loadingProgressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySortCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySortCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the parent, if any, supplies layout params only.
        View root = inflater.inflate(R.layout.activity_sort_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySortCenterBinding bind(View rootView) {
        // The view under this ID must be a ProgressBar. findChildViewById returns it typed by
        // generic inference, so a view of another type fails at this assignment.
        ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
        if (loadingProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loadingProgressBar)));
        }
        return new ActivitySortCenterBinding((ConstraintLayout) rootView, loadingProgressBar);
    }
}
