/*
 * Binds the order details header: a single product-type text under a ConstraintLayout root.
 * inflate builds the tree from the layout resource and passes it to bind. bind finds tvProductType
 * and builds the binding, or throws if the text is absent, and getRoot returns the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class OrderDetailsHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvProductType;

    @NonNull
    public static OrderDetailsHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OrderDetailsHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true the view is added below, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.order_details_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Private; only bind creates instances, after the text view is found.
     */
    private OrderDetailsHeaderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.tvProductType = textView;
    }

    @NonNull
    public static OrderDetailsHeaderBinding bind(@NonNull View view) {
        // With one child there is no changing ID to track, so the ID is used directly in both the
        // lookup and the message below.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvProductType);
        if (textView != null) {
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new OrderDetailsHeaderBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvProductType)));
    }
}
