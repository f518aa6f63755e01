/*
 * Gives typed access to the trip flow buttons layout. inflate builds the view tree, and bind
 * checks that the contact, navigate and shuffle-or-reschedule buttons all exist before storing
 * them with the root. The private constructor sets the final fields once, so a binding holds
 * exactly the views found at bind time.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.LabeledIconButton;

/** Typed view references for item_trip_flow_buttons.xml. */
public final class ItemTripFlowButtonsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button contactCustomerButton;
    public final Button navigateButton;
    public final LabeledIconButton shuffleOrRescheduleButton;

    private ItemTripFlowButtonsBinding(ConstraintLayout rootView, Button contactCustomerButton, Button navigateButton, LabeledIconButton shuffleOrRescheduleButton)  {
        this.rootView = rootView;
        this.contactCustomerButton = contactCustomerButton;
        this.navigateButton = navigateButton;
        this.shuffleOrRescheduleButton = shuffleOrRescheduleButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTripFlowButtonsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so layout
        // attributes on the root are not applied. Use the three-argument form when the parent is
        // known.
        return inflate(inflater, null, false);
    }

    public static ItemTripFlowButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_trip_flow_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTripFlowButtonsBinding bind(View rootView) {
        // Lookups run in field order, and the first absent ID ends bind. For example, if only
        // navigateButton is missing, the contact button is found, and then the thrown message ends
        // with the resource name for navigateButton, in the form package:id/navigateButton.
        Button contactCustomerButton = ViewBindings.findChildViewById(rootView, R.id.contactCustomerButton);
        if (contactCustomerButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contactCustomerButton)));
        }
        Button navigateButton = ViewBindings.findChildViewById(rootView, R.id.navigateButton);
        if (navigateButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.navigateButton)));
        }
        LabeledIconButton shuffleOrRescheduleButton = ViewBindings.findChildViewById(rootView, R.id.shuffleOrRescheduleButton);
        if (shuffleOrRescheduleButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.shuffleOrRescheduleButton)));
        }
        // The root is cast, not checked, so a layout whose root is not a ConstraintLayout fails
        // here with ClassCastException.
        return new ItemTripFlowButtonsBinding((ConstraintLayout) rootView, contactCustomerButton, navigateButton, shuffleOrRescheduleButton);
    }
}
