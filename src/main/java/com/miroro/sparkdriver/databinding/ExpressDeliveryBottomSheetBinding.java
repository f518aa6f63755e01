/*
 * Binds the express delivery bottom sheet layout, which has a description, a Material button, an
 * icon and a title, plus the root. inflate creates the view from
 * R.layout.express_delivery_bottom_sheet, optionally adds it to a parent, and calls bind. bind
 * looks up description, getItButton, icon and title in order, and reuses the root view as the root
 * field. A missing child stops binding with a NullPointerException carrying that id's resource
 * name.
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

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class ExpressDeliveryBottomSheetBinding implements ViewBinding {
    public final TextView description;
    public final MaterialButton getItButton;
    public final ImageView icon;
    /**
     * Same object as rootView, filled from the cast root rather than from a child lookup.
     */
    public final ConstraintLayout root;
    private final ConstraintLayout rootView;
    public final TextView title;

    public static ExpressDeliveryBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExpressDeliveryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.express_delivery_bottom_sheet, parent, false);
        // addView is called on parent, so attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ExpressDeliveryBottomSheetBinding(ConstraintLayout rootView, TextView description, MaterialButton getItButton, ImageView icon, ConstraintLayout root, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.getItButton = getItButton;
        this.icon = icon;
        this.root = root;
        this.title = title;
    }

    public static ExpressDeliveryBottomSheetBinding bind(View rootView) {
        int id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (description != null) {
            id = R.id.getItButton;
            // Cast to MaterialButton, so a view with this id of any other class throws
            // ClassCastException instead of reporting a missing id.
            MaterialButton getItButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.getItButton);
            if (getItButton != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                if (icon != null) {
                    // No lookup is made here, so id stays at R.id.icon until the title step moves
                    // it on.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        return new ExpressDeliveryBottomSheetBinding((ConstraintLayout) rootView, description, getItButton, icon, root, title);
                    }
                }
            }
        }
        // Reached only when description, getItButton, icon or title was not found, with id naming
        // the first of these that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
