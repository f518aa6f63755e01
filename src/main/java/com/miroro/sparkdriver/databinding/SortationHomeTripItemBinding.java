/*
 * Maps the sortation_home_trip_item layout, a CardView root, to eight typed descendants, among
 * them an inner ConstraintLayout and three project view classes. Either inflate overload inflates
 * the resource without attaching it, adds it to the parent on request and calls bind. bind
 * resolves the children in a fixed order, stops at the first one that is missing or of the wrong
 * class, and builds the object only after all eight succeed, so callers can use every field
 * without null checks.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.ui.MoreInfoView;
import com.miroro.sparkdriver.features.home.ui.TripButtonView;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class SortationHomeTripItemBinding implements ViewBinding {
    public final TextView doorNumberAndStopsInfoView;
    public final TextView incompleteStopsInfoView;
    public final MoreInfoView moreInfoView;
    public final TextView pickUpAddressInfoView;
    /**
     * pickUpDateTimeInfoView is a TripDetailsBaseItemView, not a TextView, so the view under that
     * id must be of that class or bind fails at its cast.
     */
    public final TripDetailsBaseItemView pickUpDateTimeInfoView;
    private final CardView rootView;
    /**
     * The field is camel case but bind looks it up by R.id.sortation_item_trip; it is a child of
     * the CardView root, not the root itself.
     */
    public final ConstraintLayout sortationItemTrip;
    public final TripButtonView sortationTripButtonView;
    public final TextView stopsDoneInfoView;

    public static SortationHomeTripItemBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the card gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    public static SortationHomeTripItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; a true attachToParent adds the root afterwards and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.sortation_home_trip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Private; only bind calls it, once every child has been found.
     */
    private SortationHomeTripItemBinding(CardView rootView, TextView doorNumberAndStopsInfoView, TextView incompleteStopsInfoView, MoreInfoView moreInfoView, TextView pickUpAddressInfoView, TripDetailsBaseItemView pickUpDateTimeInfoView, ConstraintLayout sortationItemTrip, TripButtonView sortationTripButtonView, TextView stopsDoneInfoView) {
        this.rootView = rootView;
        this.doorNumberAndStopsInfoView = doorNumberAndStopsInfoView;
        this.incompleteStopsInfoView = incompleteStopsInfoView;
        this.moreInfoView = moreInfoView;
        this.pickUpAddressInfoView = pickUpAddressInfoView;
        this.pickUpDateTimeInfoView = pickUpDateTimeInfoView;
        this.sortationItemTrip = sortationItemTrip;
        this.sortationTripButtonView = sortationTripButtonView;
        this.stopsDoneInfoView = stopsDoneInfoView;
    }

    public static SortationHomeTripItemBinding bind(View rootView) {
        // id is set before each of the eight lookups and each nested if proceeds only on a
        // non-null result, so when the chain breaks id names the missing view.
        int id = R.id.doorNumberAndStopsInfoView;
        TextView doorNumberAndStopsInfoView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (doorNumberAndStopsInfoView != null) {
            id = R.id.incompleteStopsInfoView;
            TextView incompleteStopsInfoView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (incompleteStopsInfoView != null) {
                id = R.id.moreInfoView;
                MoreInfoView moreInfoView = (MoreInfoView) ViewBindings.findChildViewById(rootView, id);
                if (moreInfoView != null) {
                    id = R.id.pickUpAddressInfoView;
                    TextView pickUpAddressInfoView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (pickUpAddressInfoView != null) {
                        id = R.id.pickUpDateTimeInfoView;
                        TripDetailsBaseItemView pickUpDateTimeInfoView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
                        if (pickUpDateTimeInfoView != null) {
                            id = R.id.sortation_item_trip;
                            ConstraintLayout sortationItemTrip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (sortationItemTrip != null) {
                                id = R.id.sortationTripButtonView;
                                TripButtonView sortationTripButtonView = (TripButtonView) ViewBindings.findChildViewById(rootView, id);
                                if (sortationTripButtonView != null) {
                                    id = R.id.stopsDoneInfoView;
                                    TextView stopsDoneInfoView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (stopsDoneInfoView != null) {
                                        // The root cast requires a CardView; any other root class
                                        // fails here after all lookups have passed.
                                        return new SortationHomeTripItemBinding((CardView) rootView, doorNumberAndStopsInfoView, incompleteStopsInfoView, moreInfoView, pickUpAddressInfoView, pickUpDateTimeInfoView, sortationItemTrip, sortationTripButtonView, stopsDoneInfoView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if sortation_item_trip is missing while the five views before it exist, id
        // holds R.id.sortation_item_trip and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
