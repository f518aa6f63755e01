/*
 * Binds the rejected-order card, a CardView root with an amount view and three text views. It
 * follows the same inflate-then-bind path: inflate never attaches, the parent gets the view
 * through addView when asked, and bind resolves each child or throws.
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
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;

public final class ItemRejectedBinding implements ViewBinding {
    private final CardView rootView;
    public final AmountOrderItemView orderAmountView;
    public final TextView tvCustomerName;
    public final TextView tvOrderId;
    public final TextView tvReturnStore;

    public static ItemRejectedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because the view is added to it by hand.
     */
    public static ItemRejectedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false is what makes inflate return the card itself, which
        // bind needs as its root.
        View inflate = layoutInflater.inflate(R.layout.item_rejected, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order is amount view, customer name, order ID, return-store text; bind must keep
     * it, since the three TextViews could be swapped without any compile error.
     */
    private ItemRejectedBinding(CardView cardView, AmountOrderItemView amountOrderItemView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = cardView;
        this.orderAmountView = amountOrderItemView;
        this.tvCustomerName = textView;
        this.tvOrderId = textView2;
        this.tvReturnStore = textView3;
    }

    public static ItemRejectedBinding bind(View view) {
        // Resource IDs here are snake_case, unlike the fields, so the exception reports names such
        // as tv_order_id rather than tvOrderId.
        int i = R.id.order_amount_view;
        AmountOrderItemView amountOrderItemView = (AmountOrderItemView) ViewBindings.findChildViewById(view, R.id.order_amount_view);
        if (amountOrderItemView != null) {
            i = R.id.tv_customer_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_customer_name);
            if (textView != null) {
                i = R.id.tv_order_id;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_order_id);
                if (textView2 != null) {
                    i = R.id.tv_return_store;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_return_store);
                    if (textView3 != null) {
                        // The CardView cast happens only after all four lookups succeed.
                        return new ItemRejectedBinding((CardView) view, amountOrderItemView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
