/*
 * Binds the delivery_next_task_bottom_sheet layout, a ConstraintLayout holding a title, a
 * description, an icon, a checkbox and a button. Callers either inflate it through one of the two
 * inflate methods or pass an existing view to bind. Both paths run the same ordered ID lookups,
 * and a binding exists only once all five children were found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class DeliveryNextTaskBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView description;

    public final CheckBox doNotShowAgain;

    public final ImageView icon;

    public final Button okButton;

    /**
     * The same object that getRoot returns; bind fills it from the root view itself, not from a
     * child search.
     */
    public final ConstraintLayout root;

    public final TextView title;

    public static DeliveryNextTaskBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeliveryNextTaskBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so inflate always returns the new root. When
        // attachToParent is true, the root is added to parent afterwards, and parent must not be
        // null.
        View root = inflater.inflate(R.layout.delivery_next_task_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DeliveryNextTaskBottomSheetBinding(ConstraintLayout rootView,
            TextView description, CheckBox doNotShowAgain,
            ImageView icon, Button okButton, ConstraintLayout root,
            TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.doNotShowAgain = doNotShowAgain;
        this.icon = icon;
        this.okButton = okButton;
        this.root = root;
        this.title = title;
    }

    public static DeliveryNextTaskBottomSheetBinding bind(View rootView) {
        // Tracks the ID being searched so the exception after the block can name the first view
        // that was missing.
        int id;
        missingId: {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
            if (description == null) {
                break missingId;
            }

            id = R.id.doNotShowAgain;
            CheckBox doNotShowAgain = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.doNotShowAgain);
            if (doNotShowAgain == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.okButton;
            Button okButton = (Button) ViewBindings.findChildViewById(rootView, R.id.okButton);
            if (okButton == null) {
                break missingId;
            }

            // There is no lookup and no null check here: the root is cast and reused. A root that
            // is not a ConstraintLayout throws ClassCastException at this point.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            return new DeliveryNextTaskBottomSheetBinding((ConstraintLayout) rootView, description,
                    doNotShowAgain, icon, okButton, root, title);
        }
        // If okButton were absent, id would still hold R.id.okButton here and the message would
        // name that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
