/*
 * Binds a chat item layout, giving typed access to the customer and sender name texts, the message
 * text, an order label and a group used for batched orders. The inflate overloads create the row
 * and pass it to bind, which resolves all five children in a fixed order and throws before
 * construction if any is missing. The returned fields refer to views inside the same root, so one
 * binding serves one inflated row.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.chaining.shared.ui.OrderLabelView;

/** Typed view references for item_inapp_chat_layout.xml. */
public final class ItemInappChatLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group holds no content of its own; setting its visibility applies to the
     * views the layout lists under it.
     */
    public final Group batchedOrderGroup;
    public final TextView customerName;
    public final TextView messageText;
    public final TextView nameText;
    public final OrderLabelView orderLabel;

    /**
     * Three of the arguments are TextView, so a swapped pair among customerName, messageText and
     * nameText compiles and silently binds a field to the wrong view.
     */
    private ItemInappChatLayoutBinding(ConstraintLayout rootView, Group batchedOrderGroup, TextView customerName, TextView messageText, TextView nameText, OrderLabelView orderLabel)  {
        this.rootView = rootView;
        this.batchedOrderGroup = batchedOrderGroup;
        this.customerName = customerName;
        this.messageText = messageText;
        this.nameText = nameText;
        this.orderLabel = orderLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemInappChatLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemInappChatLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_inapp_chat_layout, parent, false);
        // Callers passing true must supply a parent; the one-argument inflate passes a null parent
        // and false, so this branch is skipped there.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemInappChatLayoutBinding bind(View rootView) {
        Group batchedOrderGroup = ViewBindings.findChildViewById(rootView, R.id.batchedOrderGroup);
        if (batchedOrderGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.batchedOrderGroup)));
        }
        TextView customerName = ViewBindings.findChildViewById(rootView, R.id.customerName);
        if (customerName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.customerName)));
        }
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.messageText)));
        }
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nameText)));
        }
        // The lookup is generic, so if the view under orderLabel is of another class, the
        // assignment throws ClassCastException rather than reaching the null check.
        OrderLabelView orderLabel = ViewBindings.findChildViewById(rootView, R.id.orderLabel);
        if (orderLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.orderLabel)));
        }
        return new ItemInappChatLayoutBinding((ConstraintLayout) rootView, batchedOrderGroup, customerName, messageText, nameText, orderLabel);
    }
}
