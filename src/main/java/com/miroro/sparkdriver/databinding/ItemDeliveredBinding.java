/*
 * Gives typed access to the delivered-order card: its check image and its address, name and order
 * id texts. Either inflate overload builds the layout and passes the root to bind. bind looks up
 * every child, stops at the first absent one with an exception naming it, and otherwise returns a
 * holder whose getRoot is the CardView.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemDeliveredBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final TextView tvCustomerAddress;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvOrderId;

    private ItemDeliveredBinding(
            @NonNull CardView rootView,
            @NonNull ImageView imgCheck,
            @NonNull TextView tvCustomerAddress,
            @NonNull TextView tvCustomerName,
            @NonNull TextView tvOrderId) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.tvCustomerAddress = tvCustomerAddress;
        this.tvCustomerName = tvCustomerName;
        this.tvOrderId = tvOrderId;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeliveredBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the inflater still takes layout parameters from parent but returns
        // the inflated root, which bind needs; with true it would return parent instead. Attaching
        // is done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_delivered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeliveredBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // A break skips the return and falls through to the throw below; only when all four
        // lookups succeed does the method return from inside the block.
        missingId: {
            id = R.id.img_check;
            // findChildViewById yields null when no view under rootView has this id; a view that
            // has the id but is another class fails the cast with ClassCastException instead.
            ImageView imgCheck = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.img_check));
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.tv_customer_address;
            TextView tvCustomerAddress = ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_customer_address));
            if (tvCustomerAddress == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            TextView tvCustomerName = ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_customer_name));
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_order_id));
            if (tvOrderId == null) {
                break missingId;
            }

            return new ItemDeliveredBinding((CardView) rootView, imgCheck, tvCustomerAddress,
                    tvCustomerName, tvOrderId);
        }
        // getResourceName gives the full name, such as one ending in :id/tv_order_id when only the
        // order id text is absent.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
