/*
 * Wraps the single main-text view of the trip flow layout. inflate builds the layout, and bind
 * checks that the text view is present before pairing it with the root ConstraintLayout.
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

/** Typed view references for item_trip_flow_main_text.xml. */
public final class ItemTripFlowMainTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView itemTripFlowMainText;

    private ItemTripFlowMainTextBinding(ConstraintLayout rootView, TextView itemTripFlowMainText)  {
        this.rootView = rootView;
        this.itemTripFlowMainText = itemTripFlowMainText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTripFlowMainTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTripFlowMainTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. Adding to the parent happens below when
        // attachToParent is true, and a null parent there throws.
        View root = inflater.inflate(R.layout.item_trip_flow_main_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTripFlowMainTextBinding bind(View rootView) {
        // Only descendants of the root are searched. If the ID is absent, bind throws a
        // NullPointerException whose message ends with the resource name for itemTripFlowMainText.
        TextView itemTripFlowMainText = ViewBindings.findChildViewById(rootView, R.id.itemTripFlowMainText);
        if (itemTripFlowMainText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.itemTripFlowMainText)));
        }
        return new ItemTripFlowMainTextBinding((ConstraintLayout) rootView, itemTripFlowMainText);
    }
}
