/*
 * Binds the views of the trip amend new estimate card layout, whose root is a CardView, to typed
 * fields. Either inflate overload inflates detached, optionally attaches, and then hands the root
 * to bind. bind finds ten required children by ID in a fixed order and builds the binding only
 * when all are present. The first absent child makes bind throw with that child's resource name,
 * so no partial binding is ever returned. Unlike the root, newEstimateRootLayout is a separate
 * ConstraintLayout found inside the card.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripAmendNewEstimateCardBinding implements ViewBinding {
    /**
     * Stored as a plain View, and bind applies no cast to either divider, so any view type with
     * this ID is accepted.
     */
    public final View divider;
    public final View divider2;
    /**
     * A ConstraintLayout Group draws nothing of its own but sets the visibility of the views it
     * references, so changing these shows or hides several views together.
     */
    public final Group estimatedPriceGroup;
    public final Group estimatedTimeDurationGroup;
    public final TextView newEstimate;
    public final ConstraintLayout newEstimateRootLayout;
    public final TextView newOfferPrice;
    public final TextView oldOfferPrice;
    /**
     * Returned by getRoot and set from the view passed to bind, cast to CardView.
     */
    private final CardView rootView;
    public final TextView tripDurationLabel;
    public final TextView tripDurationValue;

    /**
     * Same as the three-argument form with no parent and no attachment, so the root's XML layout
     * attributes are not turned into layout params.
     */
    public static TripAmendNewEstimateCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so that the parent's layout params apply. It adds the view to
     * viewGroup only when attachToParent is true, which then requires a non-null viewGroup.
     */
    public static TripAmendNewEstimateCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_amend_new_estimate_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    private TripAmendNewEstimateCardBinding(CardView cardView, View view, View view2, Group group, Group group2, TextView textView, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = cardView;
        this.divider = view;
        this.divider2 = view2;
        this.estimatedPriceGroup = group;
        this.estimatedTimeDurationGroup = group2;
        this.newEstimate = textView;
        this.newEstimateRootLayout = constraintLayout;
        this.newOfferPrice = textView2;
        this.oldOfferPrice = textView3;
        this.tripDurationLabel = textView4;
        this.tripDurationValue = textView5;
    }

    /**
     * Each step sets i to the ID it is about to look up, so the failure path after the nested ifs
     * reports exactly the first missing one. For example, if everything up to newOfferPrice is
     * found but oldOfferPrice is absent, i is R.id.oldOfferPrice when control reaches the throw.
     */
    public static TripAmendNewEstimateCardBinding bind(View view) {
        int i = R.id.divider;
        View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
        if (dividerView != null) {
            i = R.id.divider2;
            View divider2View = ViewBindings.findChildViewById(view, R.id.divider2);
            if (divider2View != null) {
                i = R.id.estimatedPriceGroup;
                Group group = (Group) ViewBindings.findChildViewById(view, R.id.estimatedPriceGroup);
                if (group != null) {
                    i = R.id.estimatedTimeDurationGroup;
                    Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.estimatedTimeDurationGroup);
                    if (group2 != null) {
                        i = R.id.newEstimate;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.newEstimate);
                        if (textView != null) {
                            i = R.id.newEstimateRootLayout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.newEstimateRootLayout);
                            if (constraintLayout != null) {
                                i = R.id.newOfferPrice;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.newOfferPrice);
                                if (textView2 != null) {
                                    i = R.id.oldOfferPrice;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.oldOfferPrice);
                                    if (textView3 != null) {
                                        i = R.id.tripDurationLabel;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tripDurationLabel);
                                        if (textView4 != null) {
                                            i = R.id.tripDurationValue;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tripDurationValue);
                                            if (textView5 != null) {
                                                // The root is cast to CardView only here, after all
                                                // ten children are found, so a root of another type
                                                // passes every lookup and then fails with
                                                // ClassCastException.
                                                return new TripAmendNewEstimateCardBinding((CardView) view, dividerView, divider2View, group, group2, textView, constraintLayout, textView2, textView3, textView4, textView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Callers must catch NullPointerException to handle a missing view, and the message ends
        // with the full package:type/entry name of the ID held in i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
