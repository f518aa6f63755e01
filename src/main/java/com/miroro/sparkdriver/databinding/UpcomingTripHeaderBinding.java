/*
 * Binds the upcoming_trip_header layout, which has a single required TextView, listHeader, under a
 * ConstraintLayout root. Inflate forwards to bind, which returns a binding or throws when
 * listHeader is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class UpcomingTripHeaderBinding implements ViewBinding {
    public final TextView listHeader;
    private final ConstraintLayout rootView;

    public static UpcomingTripHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing the parent with false lets it supply layout params without attaching. The following
     * addView needs a non-null viewGroup when attachToParent is true.
     */
    public static UpcomingTripHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.upcoming_trip_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private UpcomingTripHeaderBinding(ConstraintLayout rootView, TextView listHeader) {
        this.rootView = rootView;
        this.listHeader = listHeader;
    }

    /**
     * With a single child there is no id tracker, so the throw below names R.id.listHeader
     * directly.
     */
    public static UpcomingTripHeaderBinding bind(View view) {
        TextView listHeader = (TextView) ViewBindings.findChildViewById(view, R.id.listHeader);
        if (listHeader != null) {
            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException.
            return new UpcomingTripHeaderBinding((ConstraintLayout) view, listHeader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.listHeader)));
    }
}
