/*
 * Binds item_associate_available_offer, a CardView containing a layout, a claim button, a delivery
 * type view and a text for trip and order numbers. inflate produces the card and bind finds the
 * four children in order, failing on the first one missing, before the private constructor stores
 * them.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.cardComponents.DeliveryTypeView;

public final class ItemAssociateAvailableOfferBinding implements ViewBinding {
    public final ConstraintLayout availableOfferRootLayout;
    /**
     * bind casts this view to Button, so the layout's view with this id must be a Button or a
     * subclass.
     */
    public final Button claimButton;
    public final DeliveryTypeView deliveryTypeView;
    private final CardView rootView;
    public final TextView tripAndOrderNumbersText;

    /**
     * No parent is given, so the card is returned detached and its root layout attributes are not
     * applied.
     */
    public static ItemAssociateAvailableOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAssociateAvailableOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is kept false here, so the method returns the card rather than the parent;
        // the addView below attaches it only on request.
        View root2 = inflater.inflate(R.layout.item_associate_available_offer, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Private, so every instance passes through the checks in bind.
     */
    private ItemAssociateAvailableOfferBinding(CardView rootView, ConstraintLayout availableOfferRootLayout, Button claimButton, DeliveryTypeView deliveryTypeView, TextView tripAndOrderNumbersText) {
        this.rootView = rootView;
        this.availableOfferRootLayout = availableOfferRootLayout;
        this.claimButton = claimButton;
        this.deliveryTypeView = deliveryTypeView;
        this.tripAndOrderNumbersText = tripAndOrderNumbersText;
    }

    public static ItemAssociateAvailableOfferBinding bind(View rootView) {
        // id tracks the lookup in progress so that the throw at the end names the first missing
        // view.
        int id = R.id.availableOfferRootLayout;
        ConstraintLayout availableOfferRootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.availableOfferRootLayout);
        if (availableOfferRootLayout != null) {
            id = R.id.claimButton;
            Button claimButton = (Button) ViewBindings.findChildViewById(rootView, R.id.claimButton);
            if (claimButton != null) {
                id = R.id.deliveryTypeView;
                DeliveryTypeView deliveryTypeView = (DeliveryTypeView) ViewBindings.findChildViewById(rootView, R.id.deliveryTypeView);
                if (deliveryTypeView != null) {
                    id = R.id.tripAndOrderNumbersText;
                    TextView tripAndOrderNumbersText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tripAndOrderNumbersText);
                    if (tripAndOrderNumbersText != null) {
                        // rootView is cast to CardView only after all four lookups succeed, so a
                        // wrong root type shows up only once the children have been found.
                        return new ItemAssociateAvailableOfferBinding((CardView) rootView, availableOfferRootLayout, claimButton, deliveryTypeView, tripAndOrderNumbersText);
                    }
                }
            }
        }
        // Example: if claimButton is missing, id is R.id.claimButton and its resource name
        // completes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
