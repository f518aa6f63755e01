/*
 * Binds a trip card layout, handing callers eleven typed child views next to the root: an arrow
 * image, a delivery-type view, three linear layouts, five text views and a tags container. Both
 * inflate overloads inflate the card detached, optionally add it to a parent, and return bind's
 * result. bind looks up each child by ID in a fixed order and throws NullPointerException on the
 * first missing one. Only then does it cast the root and build the binding, so a returned card
 * never has a null field. The fields all point into one inflated tree, so one binding covers
 * exactly one card.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.cardComponents.DriverDeliveryTypeView;

/** Typed view references for item_trip_card.xml. */
public final class ItemTripCardBinding implements ViewBinding {
    /**
     * Private; exposed through getRoot, which returns it as a ConstraintLayout instead of a plain
     * View.
     */
    private final ConstraintLayout rootView;
    public final ImageView arrowRight;
    public final DriverDeliveryTypeView deliveryTypeView;
    public final LinearLayout includeReturnLayout;
    public final LinearLayout includeShoppingLayout;
    public final LinearLayout includesLayout;
    public final TextView offerPaysLabel;
    public final TextView offerPaysText;
    public final TextView orderDetailsText;
    public final TextView pickupPlaceText;
    public final TextView pickupTimeText;
    public final TagsContainerView tagsContainer;

    /**
     * Three LinearLayout and five TextView parameters sit side by side, so swapping two of the
     * same type compiles and binds a field to the wrong view. Keep the call and parameter order
     * aligned.
     */
    private ItemTripCardBinding(ConstraintLayout rootView, ImageView arrowRight, DriverDeliveryTypeView deliveryTypeView, LinearLayout includeReturnLayout, LinearLayout includeShoppingLayout, LinearLayout includesLayout, TextView offerPaysLabel, TextView offerPaysText, TextView orderDetailsText, TextView pickupPlaceText, TextView pickupTimeText, TagsContainerView tagsContainer)  {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.deliveryTypeView = deliveryTypeView;
        this.includeReturnLayout = includeReturnLayout;
        this.includeShoppingLayout = includeShoppingLayout;
        this.includesLayout = includesLayout;
        this.offerPaysLabel = offerPaysLabel;
        this.offerPaysText = offerPaysText;
        this.orderDetailsText = orderDetailsText;
        this.pickupPlaceText = pickupPlaceText;
        this.pickupTimeText = pickupTimeText;
        this.tagsContainer = tagsContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The null parent means the card gets no layout params from a container here; the caller's
     * container supplies them when it adds the card.
     */
    public static ItemTripCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTripCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and done by hand below, because an attaching inflate returns
        // the parent, which bind would then search and cast instead of the card.
        View root = inflater.inflate(R.layout.item_trip_card, parent, false);
        if (attachToParent) {
            // Needs a non-null parent. The one-argument overload never reaches this with true, but
            // direct callers of this overload must ensure it.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTripCardBinding bind(View rootView) {
        // Lookups run in field order, so with several IDs missing the exception names arrowRight
        // or whichever absent ID comes first.
        ImageView arrowRight = ViewBindings.findChildViewById(rootView, R.id.arrowRight);
        if (arrowRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.arrowRight)));
        }
        // The lookup returns the type of the receiving variable, so a view of another class under
        // this ID fails with ClassCastException on assignment rather than at the null check.
        DriverDeliveryTypeView deliveryTypeView = ViewBindings.findChildViewById(rootView, R.id.deliveryTypeView);
        if (deliveryTypeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.deliveryTypeView)));
        }
        LinearLayout includeReturnLayout = ViewBindings.findChildViewById(rootView, R.id.includeReturnLayout);
        if (includeReturnLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.includeReturnLayout)));
        }
        LinearLayout includeShoppingLayout = ViewBindings.findChildViewById(rootView, R.id.includeShoppingLayout);
        if (includeShoppingLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.includeShoppingLayout)));
        }
        LinearLayout includesLayout = ViewBindings.findChildViewById(rootView, R.id.includesLayout);
        if (includesLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.includesLayout)));
        }
        TextView offerPaysLabel = ViewBindings.findChildViewById(rootView, R.id.offerPaysLabel);
        if (offerPaysLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.offerPaysLabel)));
        }
        TextView offerPaysText = ViewBindings.findChildViewById(rootView, R.id.offerPaysText);
        if (offerPaysText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.offerPaysText)));
        }
        TextView orderDetailsText = ViewBindings.findChildViewById(rootView, R.id.orderDetailsText);
        if (orderDetailsText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.orderDetailsText)));
        }
        TextView pickupPlaceText = ViewBindings.findChildViewById(rootView, R.id.pickupPlaceText);
        if (pickupPlaceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pickupPlaceText)));
        }
        TextView pickupTimeText = ViewBindings.findChildViewById(rootView, R.id.pickupTimeText);
        if (pickupTimeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pickupTimeText)));
        }
        TagsContainerView tagsContainer = ViewBindings.findChildViewById(rootView, R.id.tagsContainer);
        if (tagsContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tagsContainer)));
        }
        // Reached only when all eleven views exist; the cast still throws if the card's root is
        // not a ConstraintLayout.
        return new ItemTripCardBinding((ConstraintLayout) rootView, arrowRight, deliveryTypeView, includeReturnLayout, includeShoppingLayout, includesLayout, offerPaysLabel, offerPaysText, orderDetailsText, pickupPlaceText, pickupTimeText, tagsContainer);
    }
}
