/*
 * Binds the quantity_increment_decrementer layout: a ConstraintLayout root with a minus image, a
 * plus image and a quantity text. inflate creates the tree and delegates to bind, which checks the
 * three children in order ivMinus, ivPlus, tvQty and only builds the holder when all are present.
 * The holder just exposes the views.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class QuantityIncrementDecrementerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivMinus;

    public final ImageView ivPlus;

    public final TextView tvQty;

    public static QuantityIncrementDecrementerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The root is added to parent only when attachToParent is true, and parent must be non-null
     * then.
     */
    public static QuantityIncrementDecrementerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quantity_increment_decrementer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private QuantityIncrementDecrementerBinding(ConstraintLayout rootView, ImageView ivMinus, ImageView ivPlus, TextView tvQty) {
        this.rootView = rootView;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.tvQty = tvQty;
    }

    public static QuantityIncrementDecrementerBinding bind(View rootView) {
        // Each nested step sets id before searching, so a failure reports the first absent view;
        // if ivMinus and ivPlus exist but tvQty does not, the message names tvQty.
        int id = R.id.ivMinus;
        ImageView ivMinus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivMinus);
        if (ivMinus != null) {
            id = R.id.ivPlus;
            ImageView ivPlus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivPlus);
            if (ivPlus != null) {
                id = R.id.tvQty;
                TextView tvQty = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvQty);
                if (tvQty != null) {
                    // The root is cast to ConstraintLayout only after every child is resolved, so
                    // a root of the wrong type shows up as ClassCastException, not as a missing
                    // view.
                    return new QuantityIncrementDecrementerBinding((ConstraintLayout)rootView, ivMinus, ivPlus, tvQty);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
