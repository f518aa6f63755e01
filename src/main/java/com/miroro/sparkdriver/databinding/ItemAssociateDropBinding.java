/*
 * Binds item_associate_drop, a CardView showing customer, order and package details plus a trip
 * status. inflate produces the card, bind resolves seven children by id in a fixed order and casts
 * each to its custom or platform view class, and the private constructor stores them. Two fields,
 * orderInfo and osnInfo, share one view class, so only their ids tell them apart.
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
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class ItemAssociateDropBinding implements ViewBinding {
    public final TextView customerAddressText;
    public final TextView customerNameText;
    public final AmountOrderItemView orderAmount;
    /**
     * orderInfo and osnInfo are both TripDetailsBaseItemView; if the layout swapped their ids,
     * bind would still succeed but each field would point at the other view.
     */
    public final TripDetailsBaseItemView orderInfo;
    public final TripDetailsBaseItemView osnInfo;
    public final PackageCountLabelView packageQtyLabelView;
    /**
     * Private; getRoot returns it typed as CardView.
     */
    private final CardView rootView;
    public final TripStatusView statusView;

    /**
     * Inflates with no parent, so the card is returned detached.
     */
    public static ItemAssociateDropBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAssociateDropBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflater is told not to attach, so the card is returned; addView below attaches it
        // only when asked and throws on a null root.
        View root2 = inflater.inflate(R.layout.item_associate_drop, root, false);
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
     * Private, so every instance has passed the seven null checks in bind.
     */
    private ItemAssociateDropBinding(CardView rootView, TextView customerAddressText, TextView customerNameText, AmountOrderItemView orderAmount, TripDetailsBaseItemView orderInfo, TripDetailsBaseItemView osnInfo, PackageCountLabelView packageQtyLabelView, TripStatusView statusView) {
        this.rootView = rootView;
        this.customerAddressText = customerAddressText;
        this.customerNameText = customerNameText;
        this.orderAmount = orderAmount;
        this.orderInfo = orderInfo;
        this.osnInfo = osnInfo;
        this.packageQtyLabelView = packageQtyLabelView;
        this.statusView = statusView;
    }

    public static ItemAssociateDropBinding bind(View rootView) {
        // id holds the id of the lookup in progress so the final exception can name the first
        // missing child.
        int id = R.id.customerAddressText;
        TextView customerAddressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.customerAddressText);
        if (customerAddressText != null) {
            id = R.id.customerNameText;
            TextView customerNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.customerNameText);
            if (customerNameText != null) {
                id = R.id.orderAmount;
                // Custom view casts fail with ClassCastException if the layout puts a different
                // class under this id, before any null check runs.
                AmountOrderItemView orderAmount = (AmountOrderItemView) ViewBindings.findChildViewById(rootView, R.id.orderAmount);
                if (orderAmount != null) {
                    id = R.id.orderInfo;
                    TripDetailsBaseItemView orderInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, R.id.orderInfo);
                    if (orderInfo != null) {
                        id = R.id.osnInfo;
                        TripDetailsBaseItemView osnInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, R.id.osnInfo);
                        if (osnInfo != null) {
                            id = R.id.packageQtyLabelView;
                            PackageCountLabelView packageQtyLabelView = (PackageCountLabelView) ViewBindings.findChildViewById(rootView, R.id.packageQtyLabelView);
                            if (packageQtyLabelView != null) {
                                id = R.id.statusView;
                                TripStatusView statusView = (TripStatusView) ViewBindings.findChildViewById(rootView, R.id.statusView);
                                if (statusView != null) {
                                    // Reached only when all seven lookups succeeded; rootView is
                                    // cast to CardView here.
                                    return new ItemAssociateDropBinding((CardView) rootView, customerAddressText, customerNameText, orderAmount, orderInfo, osnInfo, packageQtyLabelView, statusView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything up to osnInfo is found but packageQtyLabelView is missing, id
        // equals R.id.packageQtyLabelView and that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
