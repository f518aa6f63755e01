/*
 * Wraps the delivery_display_item layout, whose root is a ConstraintLayout, in a binding that
 * exposes its divider, label, text and image children plus the root itself. inflate creates the
 * layout and delegates to bind, which finds four children by ID in order and throws on the first
 * one that is absent.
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

public final class DeliveryDisplayItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View dashedDivider;

    public final TextView deliveryLabel;

    /**
     * Refers to the same object as rootView, since bind assigns it from the root rather than from
     * a child lookup.
     */
    public final ConstraintLayout deliveryLayout;

    public final TextView deliveryText;

    public final ImageView info;

    public static DeliveryDisplayItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    public static DeliveryDisplayItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delivery_display_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DeliveryDisplayItemBinding(ConstraintLayout rootView,
            View dashedDivider, TextView deliveryLabel,
            ConstraintLayout deliveryLayout, TextView deliveryText,
            ImageView info) {
        this.rootView = rootView;
        this.dashedDivider = dashedDivider;
        this.deliveryLabel = deliveryLabel;
        this.deliveryLayout = deliveryLayout;
        this.deliveryText = deliveryText;
        this.info = info;
    }

    public static DeliveryDisplayItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dashedDivider;
            // Looked up as a plain View with no cast, so any view type carrying this ID satisfies
            // the binding.
            View dashedDivider = ViewBindings.findChildViewById(rootView, R.id.dashedDivider);
            if (dashedDivider == null) {
                break missingId;
            }

            id = R.id.deliveryLabel;
            TextView deliveryLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.deliveryLabel);
            if (deliveryLabel == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root's own ID could never be
            // found that way. Taking the root directly means this field has no missing-ID check.
            ConstraintLayout deliveryLayout = (ConstraintLayout) rootView;

            id = R.id.deliveryText;
            TextView deliveryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.deliveryText);
            if (deliveryText == null) {
                break missingId;
            }

            id = R.id.info;
            ImageView info = (ImageView) ViewBindings.findChildViewById(rootView, R.id.info);
            if (info == null) {
                break missingId;
            }

            return new DeliveryDisplayItemBinding((ConstraintLayout) rootView, dashedDivider,
                    deliveryLabel, deliveryLayout, deliveryText, info);
        }
        // Reached only through a break, with id holding the last ID attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
