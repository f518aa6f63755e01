/*
 * Binds the options for an accepted trip: an accepted-in label and text, a cancel button of type
 * IconButton, and a SwipeButton to start the trip. Either inflate overload inflates detached,
 * optionally attaches, and passes the root to bind. bind requires each child and throws with the
 * first missing ID's resource name. The root ConstraintLayout fills both rootView and
 * otherOptionsLayout.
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
import com.miroro.sparkdriver.ui.view.IconButton;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class TripDetailsAcceptedOtherOptionsViewBinding implements ViewBinding {
    public final TextView acceptedInLabel;
    public final TextView acceptedInText;
    public final IconButton cancelTripButton;
    public final ConstraintLayout otherOptionsLayout;
    private final ConstraintLayout rootView;
    public final SwipeButton startTripButton;

    /**
     * Uses a null parent and no attachment, so the root's layout attributes yield no layout params
     * and the view stays detached.
     */
    public static TripDetailsAcceptedOtherOptionsViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so the parent's layout params apply, then attaches only when attachToParent is true.
     * This requires a non-null viewGroup in that case.
     */
    public static TripDetailsAcceptedOtherOptionsViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_details_accepted_other_options_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripDetailsAcceptedOtherOptionsViewBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, IconButton iconButton, ConstraintLayout constraintLayout2, SwipeButton swipeButton) {
        this.rootView = constraintLayout;
        this.acceptedInLabel = textView;
        this.acceptedInText = textView2;
        this.cancelTripButton = iconButton;
        this.otherOptionsLayout = constraintLayout2;
        this.startTripButton = swipeButton;
    }

    /**
     * i is set to each ID before its lookup, so on failure it names the first child not found. For
     * example, a missing cancelTripButton leaves i at R.id.cancelTripButton, and the root is never
     * cast.
     */
    public static TripDetailsAcceptedOtherOptionsViewBinding bind(View view) {
        int i = R.id.acceptedInLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.acceptedInLabel);
        if (textView != null) {
            i = R.id.acceptedInText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.acceptedInText);
            if (textView2 != null) {
                i = R.id.cancelTripButton;
                IconButton iconButton = (IconButton) ViewBindings.findChildViewById(view, R.id.cancelTripButton);
                if (iconButton != null) {
                    // Cast only after three lookups succeed, so a root that is not a
                    // ConstraintLayout fails here with ClassCastException instead of the
                    // missing-view exception.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.startTripButton;
                    SwipeButton swipeButton = (SwipeButton) ViewBindings.findChildViewById(view, R.id.startTripButton);
                    if (swipeButton != null) {
                        // The root is passed twice, once as the binding root and once as
                        // otherOptionsLayout, so both fields hold one object.
                        return new TripDetailsAcceptedOtherOptionsViewBinding(constraintLayout, textView, textView2, iconButton, constraintLayout, swipeButton);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
