/*
 * Holds typed references to the views of the item_trip_associate layout, whose root is a CardView.
 * inflate builds the tree and delegates to bind. bind casts the root, looks up five required
 * children in a fixed order, and either builds the binding or throws for the first absent one. The
 * public cardView field and getRoot refer to the same root object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.ui.TripButtonView;
import com.miroro.sparkdriver.ui.view.cardComponents.DeliveryTypeView;

public final class ItemTripAssociateBinding implements ViewBinding {
    /**
     * Not looked up by id: bind sets it to the root itself, so it is the same instance that
     * getRoot returns.
     */
    public final CardView cardView;
    public final ImageButton chevronButton;
    public final DeliveryTypeView deliveryTypeView;
    private final CardView rootView;
    public final TextView tripAndOrderNumbersText;
    public final TripButtonView tripButtonView;
    public final ConstraintLayout tripRootLayout;

    public static ItemTripAssociateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent only when attachToParent is true, so parent
     * must be non-null in that case; the binding always wraps the card root.
     */
    public static ItemTripAssociateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_trip_associate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    private ItemTripAssociateBinding(CardView rootView2, CardView cardView2, ImageButton chevronButton2, DeliveryTypeView deliveryTypeView2, TextView tripAndOrderNumbersText2, TripButtonView tripButtonView2, ConstraintLayout tripRootLayout2) {
        this.rootView = rootView2;
        this.cardView = cardView2;
        this.chevronButton = chevronButton2;
        this.deliveryTypeView = deliveryTypeView2;
        this.tripAndOrderNumbersText = tripAndOrderNumbersText2;
        this.tripButtonView = tripButtonView2;
        this.tripRootLayout = tripRootLayout2;
    }

    public static ItemTripAssociateBinding bind(View rootView2) {
        // The root doubles as cardView. Its cast runs before any lookup, so a root that is not a
        // CardView fails with ClassCastException before any missing child is reported.
        CardView cardView2 = (CardView) rootView2;
        // id follows each lookup, so the final message names the first missing view. For example,
        // if deliveryTypeView is absent, the chain stops at its null check and the message gives
        // that id's resource name.
        int id = R.id.chevronButton;
        ImageButton chevronButton2 = (ImageButton) ViewBindings.findChildViewById(rootView2, id);
        if (chevronButton2 != null) {
            id = R.id.deliveryTypeView;
            DeliveryTypeView deliveryTypeView2 = (DeliveryTypeView) ViewBindings.findChildViewById(rootView2, id);
            if (deliveryTypeView2 != null) {
                id = R.id.tripAndOrderNumbersText;
                TextView tripAndOrderNumbersText2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (tripAndOrderNumbersText2 != null) {
                    id = R.id.tripButtonView;
                    TripButtonView tripButtonView2 = (TripButtonView) ViewBindings.findChildViewById(rootView2, id);
                    if (tripButtonView2 != null) {
                        id = R.id.tripRootLayout;
                        ConstraintLayout tripRootLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (tripRootLayout2 != null) {
                            // cardView2 is passed twice, once as the private root and once as the
                            // public cardView field.
                            return new ItemTripAssociateBinding(cardView2, cardView2, chevronButton2, deliveryTypeView2, tripAndOrderNumbersText2, tripButtonView2, tripRootLayout2);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; getResourceName converts the
        // numeric id into its readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
