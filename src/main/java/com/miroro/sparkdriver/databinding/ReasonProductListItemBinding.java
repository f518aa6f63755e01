/*
 * Binds the reason_product_list_item layout, a ConstraintLayout root holding a quantity picker, a
 * product image, an info card, a product name and a reason text. inflate creates the tree and
 * delegates to bind, which resolves five children by ID in a fixed order and fails on the first
 * missing one. deliveryDetailsRoot is the root view itself, so it and getRoot return the same
 * object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.ui.QuantityPicker;

public final class ReasonProductListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout deliveryDetailsRoot;

    public final QuantityPicker pickQuantity;

    public final ImageView productImage;

    public final CardView productInfoCard;

    public final TextView productName;

    public final TextView reason;

    public static ReasonProductListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflation never attaches; the root is added to parent only when attachToParent is true, and
     * parent must then be non-null.
     */
    public static ReasonProductListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reason_product_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ReasonProductListItemBinding(ConstraintLayout rootView, ConstraintLayout deliveryDetailsRoot, QuantityPicker pickQuantity, ImageView productImage, CardView productInfoCard, TextView productName, TextView reason) {
        this.rootView = rootView;
        this.deliveryDetailsRoot = deliveryDetailsRoot;
        this.pickQuantity = pickQuantity;
        this.productImage = productImage;
        this.productInfoCard = productInfoCard;
        this.productName = productName;
        this.reason = reason;
    }

    public static ReasonProductListItemBinding bind(View rootView) {
        // deliveryDetailsRoot needs no lookup because it is the root; this cast runs before any
        // child lookup, so a non-ConstraintLayout root throws ClassCastException before any
        // missing-view check.
        ConstraintLayout deliveryDetailsRoot = (ConstraintLayout)rootView;
        // id tracks the lookup in progress through the chain pickQuantity, productImage,
        // productInfoCard, productName, reason; for example if productInfoCard is absent the
        // message names it and productName and reason are not searched.
        int id = R.id.pickQuantity;
        // pickQuantity must be a QuantityPicker or subclass of it, otherwise this cast throws
        // ClassCastException.
        QuantityPicker pickQuantity = (QuantityPicker)ViewBindings.findChildViewById(rootView, R.id.pickQuantity);
        if (pickQuantity != null) {
            id = R.id.productImage;
            ImageView productImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.productImage);
            if (productImage != null) {
                id = R.id.productInfoCard;
                CardView productInfoCard = (CardView)ViewBindings.findChildViewById(rootView, R.id.productInfoCard);
                if (productInfoCard != null) {
                    id = R.id.productName;
                    TextView productName = (TextView)ViewBindings.findChildViewById(rootView, R.id.productName);
                    if (productName != null) {
                        id = R.id.reason;
                        TextView reason = (TextView)ViewBindings.findChildViewById(rootView, R.id.reason);
                        if (reason != null) {
                            // rootView is passed twice, once as the binding root and once as
                            // deliveryDetailsRoot, so both fields share one view.
                            return new ReasonProductListItemBinding((ConstraintLayout)rootView, deliveryDetailsRoot, pickQuantity, productImage, productInfoCard, productName, reason);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
