/*
 * Binds the reassigned-order card layout, whose root is a CardView, and exposes its five required
 * children as final fields. Both inflate overloads inflate without attaching, optionally add the
 * view to the parent, then call bind. bind looks up each child by ID and builds the instance or
 * throws naming the first missing one.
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

public final class ItemReassignedBinding implements ViewBinding {
    private final CardView rootView;
    public final TextView customerName;
    public final AmountOrderItemView orderAmount;
    public final TextView orderId;
    public final TextView orderStatus;
    public final TextView returnToStore;

    public static ItemReassignedBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes in the XML are not turned into layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because the view is added to it here rather than
     * by inflate.
     */
    public static ItemReassignedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false keeps inflate returning the new view itself; with true it would return viewGroup,
        // which bind would then read.
        View inflate = layoutInflater.inflate(R.layout.item_reassigned, viewGroup, false);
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
     * The three trailing TextViews map to orderId, orderStatus and returnToStore in that order, so
     * bind must pass them in the same order.
     */
    private ItemReassignedBinding(CardView cardView, TextView textView, AmountOrderItemView amountOrderItemView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = cardView;
        this.customerName = textView;
        this.orderAmount = amountOrderItemView;
        this.orderId = textView2;
        this.orderStatus = textView3;
        this.returnToStore = textView4;
    }

    public static ItemReassignedBinding bind(View view) {
        // Lookups run customerName, orderAmount, orderId, orderStatus, returnToStore; i tracks the
        // current ID so the exception names the first one missing, e.g. R.id.orderId when only
        // that child is absent.
        int i = R.id.customerName;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.customerName);
        if (textView != null) {
            i = R.id.orderAmount;
            AmountOrderItemView amountOrderItemView = (AmountOrderItemView) ViewBindings.findChildViewById(view, R.id.orderAmount);
            if (amountOrderItemView != null) {
                i = R.id.orderId;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.orderId);
                if (textView2 != null) {
                    i = R.id.orderStatus;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.orderStatus);
                    if (textView3 != null) {
                        i = R.id.returnToStore;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.returnToStore);
                        if (textView4 != null) {
                            // The root is cast to CardView only here, after every child was found,
                            // so a wrong root type shows up as a ClassCastException only when all
                            // children exist.
                            return new ItemReassignedBinding((CardView) view, textView, amountOrderItemView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
