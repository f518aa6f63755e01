/*
 * Binds a small layout with a label and a value text view under a ConstraintLayout root. bind
 * looks up both views by id and throws a NullPointerException naming the first missing id. Callers
 * therefore get either both views or an exception.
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

public final class TripDetailsInfoHorizontalViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView label;

    public final TextView value;

    private TripDetailsInfoHorizontalViewBinding(ConstraintLayout rootView, TextView label,
            TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TripDetailsInfoHorizontalViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TripDetailsInfoHorizontalViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflate call and done by addView instead, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.trip_details_info_horizontal_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TripDetailsInfoHorizontalViewBinding bind(View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // id is updated before each lookup so the error path below reports the view that was
            // not found.
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // This root cast fails with a ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new TripDetailsInfoHorizontalViewBinding((ConstraintLayout) rootView, label,
                    value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
