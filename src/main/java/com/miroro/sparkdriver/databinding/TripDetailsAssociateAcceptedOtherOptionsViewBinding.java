/*
 * Binds the options for a claimed trip: a claimed-in label and text, a release button of type
 * IconButton, and a SwipeButton to start the trip. Either inflate overload inflates detached,
 * optionally attaches, and passes the root to bind. bind requires all four children and throws
 * with the first missing ID's resource name. The root ConstraintLayout is stored both as rootView
 * and as otherOptionsLayout.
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

public final class TripDetailsAssociateAcceptedOtherOptionsViewBinding implements ViewBinding {
    public final TextView claimedInLabel;
    public final TextView claimedInText;
    /**
     * Same object as rootView, since bind passes the root for both.
     */
    public final ConstraintLayout otherOptionsLayout;
    private final ConstraintLayout rootView;
    public final IconButton releaseTripButton;
    public final SwipeButton startTripButton;

    /**
     * Uses a null parent and no attachment, so the root's XML layout attributes produce no layout
     * params and the view stays detached.
     */
    public static TripDetailsAssociateAcceptedOtherOptionsViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached, then attaches to viewGroup only when attachToParent is true. A null viewGroup is
     * acceptable only with attachToParent false.
     */
    public static TripDetailsAssociateAcceptedOtherOptionsViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_details_associate_accepted_other_options_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripDetailsAssociateAcceptedOtherOptionsViewBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ConstraintLayout constraintLayout2, IconButton iconButton, SwipeButton swipeButton) {
        this.rootView = constraintLayout;
        this.claimedInLabel = textView;
        this.claimedInText = textView2;
        this.otherOptionsLayout = constraintLayout2;
        this.releaseTripButton = iconButton;
        this.startTripButton = swipeButton;
    }

    /**
     * Each step sets i to the ID it is about to look up. If releaseTripButton is missing, for
     * instance, i is R.id.releaseTripButton at the throw, and the root has already been cast by
     * then.
     */
    public static TripDetailsAssociateAcceptedOtherOptionsViewBinding bind(View view) {
        int i = R.id.claimedInLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.claimedInLabel);
        if (textView != null) {
            i = R.id.claimedInText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.claimedInText);
            if (textView2 != null) {
                // Cast after the two text lookups, so a root that is not a ConstraintLayout fails
                // here with ClassCastException before the buttons are checked.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.releaseTripButton;
                IconButton iconButton = (IconButton) ViewBindings.findChildViewById(view, R.id.releaseTripButton);
                if (iconButton != null) {
                    i = R.id.startTripButton;
                    SwipeButton swipeButton = (SwipeButton) ViewBindings.findChildViewById(view, R.id.startTripButton);
                    if (swipeButton != null) {
                        return new TripDetailsAssociateAcceptedOtherOptionsViewBinding(constraintLayout, textView, textView2, constraintLayout, iconButton, swipeButton);
                    }
                }
            }
        }
        // The message ends with the package:type/entry name of whichever ID i holds.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
