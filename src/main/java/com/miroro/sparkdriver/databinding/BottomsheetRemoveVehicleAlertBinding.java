/*
 * Binds the remove vehicle alert bottom sheet layout. inflate builds the views, and bind finds the
 * button, description, icon, close icon and title by id, building the binding only when all five
 * exist. It also exposes the root view a second time as the public root field. A missing view
 * causes an exception that names its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomsheetRemoveVehicleAlertBinding implements ViewBinding {
    public final Button btnRemove;
    public final TextView description;
    public final ImageView icon;
    public final ImageView iconClose;
    /**
     * Refers to the same object as rootView. It comes from casting the bound root rather than from
     * an id lookup, so it can never be the view reported as missing.
     */
    public final ConstraintLayout root;
    private final ConstraintLayout rootView;
    public final TextView title;

    public static BottomsheetRemoveVehicleAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomsheetRemoveVehicleAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the inflated root is what bind receives; the root is added
        // to parent manually only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottomsheet_remove_vehicle_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private BottomsheetRemoveVehicleAlertBinding(ConstraintLayout rootView, Button btnRemove, TextView description, ImageView icon, ImageView iconClose, ConstraintLayout root, TextView title) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.description = description;
        this.icon = icon;
        this.iconClose = iconClose;
        this.root = root;
        this.title = title;
    }

    /**
     * _id tracks the view being looked up, so the error names the first absent one. The cast to
     * ConstraintLayout runs after iconClose and before the title lookup.
     */
    public static BottomsheetRemoveVehicleAlertBinding bind(View rootView) {
        int _id = R.id.btnRemove;
        Button btnRemove = (Button) ViewBindings.findChildViewById(rootView, R.id.btnRemove);
        if (btnRemove != null) {
            _id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
            if (description != null) {
                _id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                if (icon != null) {
                    _id = R.id.iconClose;
                    ImageView iconClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconClose);
                    if (iconClose != null) {
                        // Because this cast comes before the title lookup, a root that is not a
                        // ConstraintLayout throws ClassCastException here, even if title would
                        // have been reported missing.
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        _id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (title != null) {
                            return new BottomsheetRemoveVehicleAlertBinding((ConstraintLayout) rootView, btnRemove, description, icon, iconClose, root, title);
                        }
                    }
                }
            }
        }
        // Example: with a layout lacking icon, _id holds R.id.icon and the message ends with the
        // resource name of the form package:id/icon.
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
