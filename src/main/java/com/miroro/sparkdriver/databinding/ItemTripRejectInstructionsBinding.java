/*
 * Wraps a layout with no child views bound by ID, so the binding holds only its root
 * ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.miroro.sparkdriver.R;

/** Typed view references for item_trip_reject_instructions.xml. */
public final class ItemTripRejectInstructionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ItemTripRejectInstructionsBinding(ConstraintLayout rootView)  {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTripRejectInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTripRejectInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation still takes the parent for layout params. A true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.item_trip_reject_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTripRejectInstructionsBinding bind(View rootView) {
        // No lookups happen here, so bind cannot fail on a missing child. It fails only if the
        // view passed in is not a ConstraintLayout.
        return new ItemTripRejectInstructionsBinding((ConstraintLayout) rootView);
    }
}
