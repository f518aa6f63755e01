/*
 * Wraps the three-dots variant of the pay-per-trip incentive item, which adds a product image to
 * the amount text. bind resolves the amount text first and the image second, throwing on the first
 * missing one, and both inflate overloads return whatever bind returns.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for item_incentive_pay_per_trip_threedots.xml. */
public final class ItemIncentivePayPerTripThreedotsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView incentiveAmountTv;
    public final ImageView productImage;

    private ItemIncentivePayPerTripThreedotsBinding(ConstraintLayout rootView, TextView incentiveAmountTv, ImageView productImage)  {
        this.rootView = rootView;
        this.incentiveAmountTv = incentiveAmountTv;
        this.productImage = productImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemIncentivePayPerTripThreedotsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemIncentivePayPerTripThreedotsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, so the root passed to bind is always the layout's
        // ConstraintLayout even when a parent is given.
        View root = inflater.inflate(R.layout.item_incentive_pay_per_trip_threedots, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIncentivePayPerTripThreedotsBinding bind(View rootView) {
        TextView incentiveAmountTv = ViewBindings.findChildViewById(rootView, R.id.incentiveAmountTv);
        if (incentiveAmountTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.incentiveAmountTv)));
        }
        // Checked only after incentiveAmountTv, so a layout missing both reports the text view's
        // ID.
        ImageView productImage = ViewBindings.findChildViewById(rootView, R.id.productImage);
        if (productImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.productImage)));
        }
        // The two view arguments differ in class, so swapping them here would not compile; the
        // root cast alone can still fail at run time.
        return new ItemIncentivePayPerTripThreedotsBinding((ConstraintLayout) rootView, incentiveAmountTv, productImage);
    }
}
