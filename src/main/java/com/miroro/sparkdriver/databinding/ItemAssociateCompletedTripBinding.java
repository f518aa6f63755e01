/*
 * Binds item_associate_completed_trip, a CardView whose inner layout holds order and status texts.
 * bind looks up five children in order, each cast to its declared type, then casts the root and
 * builds a binding whose fields are all final.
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

public final class ItemAssociateCompletedTripBinding implements ViewBinding {
    public final ConstraintLayout availableOfferRootLayout;
    public final TextView ordersAmountText;
    public final TextView osnOrdersText;
    public final TextView statusLabel;
    public final TextView statusText;
    /**
     * Private; getRoot returns it typed as CardView.
     */
    private final CardView rootView;

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    public static ItemAssociateCompletedTripBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAssociateCompletedTripBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is kept false so the return value is the card; root, if given, only
        // supplies layout params unless addView runs below.
        View root2 = inflater.inflate(R.layout.item_associate_completed_trip, root, false);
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
     * Private, so only bind creates instances, after its null checks.
     */
    private ItemAssociateCompletedTripBinding(CardView rootView, ConstraintLayout availableOfferRootLayout, TextView ordersAmountText, TextView osnOrdersText, TextView statusLabel, TextView statusText) {
        this.rootView = rootView;
        this.availableOfferRootLayout = availableOfferRootLayout;
        this.ordersAmountText = ordersAmountText;
        this.osnOrdersText = osnOrdersText;
        this.statusLabel = statusLabel;
        this.statusText = statusText;
    }

    public static ItemAssociateCompletedTripBinding bind(View rootView) {
        // id is reassigned before each of the five lookups so the exception names the first view
        // that was absent.
        int id = R.id.availableOfferRootLayout;
        ConstraintLayout availableOfferRootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.availableOfferRootLayout);
        if (availableOfferRootLayout != null) {
            id = R.id.ordersAmountText;
            TextView ordersAmountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.ordersAmountText);
            if (ordersAmountText != null) {
                id = R.id.osnOrdersText;
                TextView osnOrdersText = (TextView) ViewBindings.findChildViewById(rootView, R.id.osnOrdersText);
                if (osnOrdersText != null) {
                    id = R.id.statusLabel;
                    TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusLabel);
                    if (statusLabel != null) {
                        id = R.id.statusText;
                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusText);
                        if (statusText != null) {
                            // Reached only when all five children were found.
                            return new ItemAssociateCompletedTripBinding((CardView) rootView, availableOfferRootLayout, ordersAmountText, osnOrdersText, statusLabel, statusText);
                        }
                    }
                }
            }
        }
        // Example: with the status label found but statusText missing, id equals R.id.statusText
        // and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
