/*
 * Binds the rejected-order trip card and exposes eight required children plus the root. inflate
 * creates the CardView without attaching it, adds it to the parent only when asked, and hands it
 * to bind. bind resolves the children in a fixed order and either builds the instance through the
 * private constructor or throws naming the first missing ID. The root CardView is stored twice, as
 * rootView and as itemTripFlowCardView.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.ui.TripStatusView;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;
import com.miroro.sparkdriver.ui.view.PackageCountLabelView;
import com.miroro.sparkdriver.ui.view.SwipeButton;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class ItemRejectedOrderBinding implements ViewBinding {
    private final CardView rootView;
    public final TextView customerAddressText;
    public final TextView customerNameText;
    public final CardView itemTripFlowCardView;
    public final AmountOrderItemView orderAmountView;
    public final TripDetailsBaseItemView orderInfo;
    public final TripDetailsBaseItemView osnInfo;
    public final PackageCountLabelView packageQtyLabelView;
    public final SwipeButton returnToStoreButton;
    public final TripStatusView statusView;

    public static ItemRejectedOrderBinding inflate(LayoutInflater layoutInflater) {
        // A null parent leaves the root without layout params derived from its XML layout_
        // attributes.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because the view is added to it here.
     */
    public static ItemRejectedOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the card, not viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_rejected_order, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // A view added above stays in viewGroup even if bind then throws.
        return bind(inflate);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * orderInfo and osnInfo share a type, as do the two TextViews and the two CardViews, so only
     * argument position tells them apart; swapping tripDetailsBaseItemView and
     * tripDetailsBaseItemView2 would still compile and bind each field to the other's view.
     */
    private ItemRejectedOrderBinding(CardView cardView, TextView textView, TextView textView2, CardView cardView2, AmountOrderItemView amountOrderItemView, TripDetailsBaseItemView tripDetailsBaseItemView, TripDetailsBaseItemView tripDetailsBaseItemView2, PackageCountLabelView packageCountLabelView, SwipeButton swipeButton, TripStatusView tripStatusView) {
        this.rootView = cardView;
        this.customerAddressText = textView;
        this.customerNameText = textView2;
        this.itemTripFlowCardView = cardView2;
        this.orderAmountView = amountOrderItemView;
        this.orderInfo = tripDetailsBaseItemView;
        this.osnInfo = tripDetailsBaseItemView2;
        this.packageQtyLabelView = packageCountLabelView;
        this.returnToStoreButton = swipeButton;
        this.statusView = tripStatusView;
    }

    public static ItemRejectedOrderBinding bind(View view) {
        // i follows the lookup in progress: customerAddressText, customerNameText,
        // orderAmountView, orderInfo, osnInfo, packageQtyLabelView, returnToStoreButton,
        // statusView. If, say, osnInfo is missing, i is R.id.osnInfo when control falls to the
        // throw.
        int i = R.id.customerAddressText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.customerAddressText);
        if (textView != null) {
            i = R.id.customerNameText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.customerNameText);
            if (textView2 != null) {
                // The root is cast here, after the two text lookups, so a non-CardView root with
                // both texts present fails with ClassCastException before the remaining lookups;
                // the same reference later fills both rootView and itemTripFlowCardView.
                CardView cardView = (CardView) view;
                i = R.id.orderAmountView;
                AmountOrderItemView amountOrderItemView = (AmountOrderItemView) ViewBindings.findChildViewById(view, R.id.orderAmountView);
                if (amountOrderItemView != null) {
                    i = R.id.orderInfo;
                    TripDetailsBaseItemView tripDetailsBaseItemView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.orderInfo);
                    if (tripDetailsBaseItemView != null) {
                        i = R.id.osnInfo;
                        TripDetailsBaseItemView tripDetailsBaseItemView2 = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.osnInfo);
                        if (tripDetailsBaseItemView2 != null) {
                            i = R.id.packageQtyLabelView;
                            PackageCountLabelView packageCountLabelView = (PackageCountLabelView) ViewBindings.findChildViewById(view, R.id.packageQtyLabelView);
                            if (packageCountLabelView != null) {
                                i = R.id.returnToStoreButton;
                                SwipeButton swipeButton = (SwipeButton) ViewBindings.findChildViewById(view, R.id.returnToStoreButton);
                                if (swipeButton != null) {
                                    i = R.id.statusView;
                                    TripStatusView tripStatusView = (TripStatusView) ViewBindings.findChildViewById(view, R.id.statusView);
                                    if (tripStatusView != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new ItemRejectedOrderBinding(cardView, textView, textView2, cardView, amountOrderItemView, tripDetailsBaseItemView, tripDetailsBaseItemView2, packageCountLabelView, swipeButton, tripStatusView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, for example
        // "com.miroro.sparkdriver:id/statusView".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
