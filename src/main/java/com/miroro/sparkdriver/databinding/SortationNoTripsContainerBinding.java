/*
 * Wraps the root of the sortation_no_trips_container layout, which binds no child views by id.
 * Both inflate overloads inflate the layout and hand the root to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.miroro.sparkdriver.R;

/** Typed view references for sortation_no_trips_container.xml. */
public final class SortationNoTripsContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private SortationNoTripsContainerBinding(ConstraintLayout rootView)  {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SortationNoTripsContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting the final argument of inflater.inflate to false keeps the root detached; it joins
     * parent only through addView when attachToParent is true.
     */
    public static SortationNoTripsContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sortation_no_trips_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs no lookups, so it accepts any ConstraintLayout root and throws ClassCastException
     * for any other view type.
     */
    public static SortationNoTripsContainerBinding bind(View rootView) {
        return new SortationNoTripsContainerBinding((ConstraintLayout) rootView);
    }
}
