/*
 * Binds the options for an available trip, which consist only of a claim button inside a
 * ConstraintLayout root. bind needs just that one child, and it stores the root as both rootView
 * and otherOptionsLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripDetailsAssociateAvailableOtherOptionsViewBinding implements ViewBinding {
    public final Button claimButton;
    public final ConstraintLayout otherOptionsLayout;
    private final ConstraintLayout rootView;

    /**
     * Uses a null parent and no attachment, so the root's layout attributes give no layout params
     * and the view is not attached.
     */
    public static TripDetailsAssociateAvailableOtherOptionsViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached, then attaches only when attachToParent is true. That path needs a non-null viewGroup.
     */
    public static TripDetailsAssociateAvailableOtherOptionsViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_details_associate_available_other_options_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripDetailsAssociateAvailableOtherOptionsViewBinding(ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.claimButton = button;
        this.otherOptionsLayout = constraintLayout2;
    }

    public static TripDetailsAssociateAvailableOtherOptionsViewBinding bind(View view) {
        // With a single required child there is no tracking variable, and the failure path names
        // R.id.claimButton directly.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.claimButton);
        if (button != null) {
            // The same root is cast twice to fill both fields, so a root of another type fails
            // here with ClassCastException after the button was found.
            return new TripDetailsAssociateAvailableOtherOptionsViewBinding((ConstraintLayout) view, button, (ConstraintLayout) view);
        }
        String resourceName = view.getResources().getResourceName(R.id.claimButton);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
