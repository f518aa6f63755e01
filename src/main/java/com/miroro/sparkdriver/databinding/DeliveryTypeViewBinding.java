/*
 * Binds the delivery_type_view layout, a ConstraintLayout with a divider, a RecyclerView and two
 * text views. inflate and bind share one path: inflation yields the root, and bind searches it for
 * the four IDs in order. bind then either returns a fully populated binding or throws, naming the
 * first missing ID.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class DeliveryTypeViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final RecyclerView imageList;

    public final TextView subTitle;

    public final TextView title;

    public static DeliveryTypeViewBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, leaving the root to be added
        // elsewhere.
        return inflate(inflater, null, false);
    }

    public static DeliveryTypeViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delivery_type_view, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent in that case makes this call
            // throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DeliveryTypeViewBinding(ConstraintLayout rootView, View divider,
            RecyclerView imageList, TextView subTitle, TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageList = imageList;
        this.subTitle = subTitle;
        this.title = title;
    }

    public static DeliveryTypeViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            // Kept as a plain View without a cast, so this check fails only when the ID is absent.
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageList;
            RecyclerView imageList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.imageList);
            if (imageList == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subTitle);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null, so the binding's public fields
            // are never null.
            return new DeliveryTypeViewBinding((ConstraintLayout) rootView, divider, imageList,
                    subTitle, title);
        }
        // The resource name, not the raw integer, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
