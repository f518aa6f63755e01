/*
 * Exposes the heading and description text views of layout_no_zones_available under a
 * ConstraintLayout root. All construction goes through bind, which the inflate overloads call
 * after inflating. bind returns only once both text views have been found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for layout_no_zones_available.xml. */
public final class LayoutNoZonesAvailableBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView description;
    public final TextView heading;

    private LayoutNoZonesAvailableBinding(ConstraintLayout rootView, TextView description, TextView heading)  {
        this.rootView = rootView;
        this.description = description;
        this.heading = heading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutNoZonesAvailableBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params apply and the root is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static LayoutNoZonesAvailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does it when asked, and that call needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_no_zones_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutNoZonesAvailableBinding bind(View rootView) {
        // description is checked before heading. If both are absent, only description's resource
        // name appears in the NullPointerException.
        TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
        }
        TextView heading = ViewBindings.findChildViewById(rootView, R.id.heading);
        if (heading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.heading)));
        }
        // The cast fails with ClassCastException if the root is some other view type.
        return new LayoutNoZonesAvailableBinding((ConstraintLayout) rootView, description, heading);
    }
}
