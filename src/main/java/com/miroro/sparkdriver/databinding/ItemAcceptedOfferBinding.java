/*
 * Gives typed access to the views of the item_accepted_offer layout, whose root is a CardView.
 * Either inflate overload inflates the layout and hands the new view to bind, which looks up each
 * required child by id, casts it to its field's type and passes all of them to the private
 * constructor. The resulting object only holds references and does not query the view tree again.
 * The container binding for the enclosing layout calls bind directly on a view it has already
 * inflated.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.ui.TripButtonView;
import com.miroro.sparkdriver.ui.view.CancelTripButtonView;
import com.miroro.sparkdriver.ui.view.cardComponents.DeliveryTypeView;

/**
 * Instances come only from bind, which returns only after every lookup succeeded, so every public
 * field is non-null on any instance.
 */
public final class ItemAcceptedOfferBinding implements ViewBinding {
    public final ConstraintLayout availableOfferRootLayout;
    public final CancelTripButtonView cancelTripButtonView;
    public final DeliveryTypeView deliveryTypeView;
    public final ImageView moreInfoArrow;
    public final TextView offerPaysLabel;
    public final TextView offerPaysText;
    /**
     * Unlike the other texts this is typed as AppCompatTextView, so the cast in bind fails with
     * ClassCastException if the layout uses a plain TextView for this id.
     */
    public final AppCompatTextView orderDetailsText;
    public final TextView paymentInfoText;
    public final TextView pharmacyInfoText;
    public final TextView pickupPlaceText;
    public final TextView pickupTimeText;
    public final TextView restrictionInfoText;
    /**
     * Exposed only through getRoot; bind casts its argument to CardView, so a layout with another
     * root type fails there even when all children are found.
     */
    private final CardView rootView;
    public final TripButtonView startTripButtonView;

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against any
     * container and the card comes back detached.
     */
    public static ItemAcceptedOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAcceptedOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed to the inflater as false whatever the caller asked, so the parent
        // only supplies layout params and the returned view is the card itself rather than the
        // parent; attaching is done by the addView call below. With attachToRoot true and a null
        // root, that addView throws NullPointerException.
        View root2 = inflater.inflate(R.layout.item_accepted_offer, root, false);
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
     * Private, so callers cannot skip the null checks in bind.
     */
    private ItemAcceptedOfferBinding(CardView rootView, ConstraintLayout availableOfferRootLayout, CancelTripButtonView cancelTripButtonView, DeliveryTypeView deliveryTypeView, ImageView moreInfoArrow, TextView offerPaysLabel, TextView offerPaysText, AppCompatTextView orderDetailsText, TextView paymentInfoText, TextView pharmacyInfoText, TextView pickupPlaceText, TextView pickupTimeText, TextView restrictionInfoText, TripButtonView startTripButtonView) {
        this.rootView = rootView;
        this.availableOfferRootLayout = availableOfferRootLayout;
        this.cancelTripButtonView = cancelTripButtonView;
        this.deliveryTypeView = deliveryTypeView;
        this.moreInfoArrow = moreInfoArrow;
        this.offerPaysLabel = offerPaysLabel;
        this.offerPaysText = offerPaysText;
        this.orderDetailsText = orderDetailsText;
        this.paymentInfoText = paymentInfoText;
        this.pharmacyInfoText = pharmacyInfoText;
        this.pickupPlaceText = pickupPlaceText;
        this.pickupTimeText = pickupTimeText;
        this.restrictionInfoText = restrictionInfoText;
        this.startTripButtonView = startTripButtonView;
    }

    public static ItemAcceptedOfferBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // throw at the end can name exactly that view. The lookups run in a fixed order and stop
        // at the first miss.
        int id = R.id.availableOfferRootLayout;
        // findChildViewById searches the children of rootView; the cast means a view with the
        // right id but a different class fails with ClassCastException rather than the
        // NullPointerException below.
        ConstraintLayout availableOfferRootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.availableOfferRootLayout);
        if (availableOfferRootLayout != null) {
            id = R.id.cancelTripButtonView;
            CancelTripButtonView cancelTripButtonView = (CancelTripButtonView) ViewBindings.findChildViewById(rootView, R.id.cancelTripButtonView);
            if (cancelTripButtonView != null) {
                id = R.id.deliveryTypeView;
                DeliveryTypeView deliveryTypeView = (DeliveryTypeView) ViewBindings.findChildViewById(rootView, R.id.deliveryTypeView);
                if (deliveryTypeView != null) {
                    id = R.id.moreInfoArrow;
                    ImageView moreInfoArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.moreInfoArrow);
                    if (moreInfoArrow != null) {
                        id = R.id.offerPaysLabel;
                        TextView offerPaysLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.offerPaysLabel);
                        if (offerPaysLabel != null) {
                            id = R.id.offerPaysText;
                            TextView offerPaysText = (TextView) ViewBindings.findChildViewById(rootView, R.id.offerPaysText);
                            if (offerPaysText != null) {
                                id = R.id.orderDetailsText;
                                AppCompatTextView orderDetailsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.orderDetailsText);
                                if (orderDetailsText != null) {
                                    id = R.id.paymentInfoText;
                                    TextView paymentInfoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.paymentInfoText);
                                    if (paymentInfoText != null) {
                                        id = R.id.pharmacyInfoText;
                                        TextView pharmacyInfoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.pharmacyInfoText);
                                        if (pharmacyInfoText != null) {
                                            id = R.id.pickupPlaceText;
                                            TextView pickupPlaceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.pickupPlaceText);
                                            if (pickupPlaceText != null) {
                                                id = R.id.pickupTimeText;
                                                TextView pickupTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.pickupTimeText);
                                                if (pickupTimeText != null) {
                                                    id = R.id.restrictionInfoText;
                                                    TextView restrictionInfoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.restrictionInfoText);
                                                    if (restrictionInfoText != null) {
                                                        id = R.id.startTripButtonView;
                                                        TripButtonView startTripButtonView = (TripButtonView) ViewBindings.findChildViewById(rootView, R.id.startTripButtonView);
                                                        if (startTripButtonView != null) {
                                                            // Reached only when all thirteen child lookups
                                                            // succeeded.
                                                            return new ItemAcceptedOfferBinding((CardView) rootView, availableOfferRootLayout, cancelTripButtonView, deliveryTypeView, moreInfoArrow, offerPaysLabel, offerPaysText, orderDetailsText, paymentInfoText, pharmacyInfoText, pickupPlaceText, pickupTimeText, restrictionInfoText, startTripButtonView);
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
                }
            }
        }
        // Example: if the first three views are found but moreInfoArrow is absent, id still equals
        // R.id.moreInfoArrow, so the message ends with that id's resource name as returned by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
