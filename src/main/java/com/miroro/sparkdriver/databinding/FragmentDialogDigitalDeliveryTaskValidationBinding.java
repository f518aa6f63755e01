/*
 * Gives typed access to fragment_dialog_digital_delivery_task_validation, a ConstraintLayout
 * holding four TextViews: cancel, confirm, body text and title. Both inflate overloads end in
 * bind. bind finds the four views in the order cancel, confirm, text, title and returns them in
 * one object, or throws naming the first one missing. The fields are final, so an instance
 * describes one inflated tree for its whole life.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentDialogDigitalDeliveryTaskValidationBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, not Button; bind casts the view found under this id to TextView, so the
     * layout may use any TextView subclass.
     */
    public final TextView digitalDeliveryTaskValidationDialogCancel;

    public final TextView digitalDeliveryTaskValidationDialogConfirm;

    public final TextView digitalDeliveryTaskValidationDialogText;

    public final TextView digitalDeliveryTaskValidationDialogTitle;

    /**
     * Private; bind is the only caller and has already checked that all four views are non-null.
     */
    private FragmentDialogDigitalDeliveryTaskValidationBinding(ConstraintLayout rootView,
                                                               TextView digitalDeliveryTaskValidationDialogCancel,
                                                               TextView digitalDeliveryTaskValidationDialogConfirm,
                                                               TextView digitalDeliveryTaskValidationDialogText,
                                                               TextView digitalDeliveryTaskValidationDialogTitle) {
        this.rootView = rootView;
        this.digitalDeliveryTaskValidationDialogCancel = digitalDeliveryTaskValidationDialogCancel;
        this.digitalDeliveryTaskValidationDialogConfirm = digitalDeliveryTaskValidationDialogConfirm;
        this.digitalDeliveryTaskValidationDialogText = digitalDeliveryTaskValidationDialogText;
        this.digitalDeliveryTaskValidationDialogTitle = digitalDeliveryTaskValidationDialogTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached and gets no layout params from a container.
     */
    public static FragmentDialogDigitalDeliveryTaskValidationBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static FragmentDialogDigitalDeliveryTaskValidationBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated root rather than the parent, while parent
        // still provides layout params; attachment happens explicitly below.
        View root = inflater.inflate(R.layout.fragment_dialog_digital_delivery_task_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every field is required and none is optional, so any absent id makes the whole bind fail.
     */
    public static FragmentDialogDigitalDeliveryTaskValidationBinding bind(View rootView) {
        // Set before each lookup so that after a break it names the view that returned null.
        int id;
        missingId: {
            id = R.id.digitalDeliveryTaskValidationDialogCancel;
            // findChildViewById searches below the root, not the root itself, and returns null
            // when no view has the id.
            TextView digitalDeliveryTaskValidationDialogCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (digitalDeliveryTaskValidationDialogCancel != null) {
                id = R.id.digitalDeliveryTaskValidationDialogConfirm;
                TextView digitalDeliveryTaskValidationDialogConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (digitalDeliveryTaskValidationDialogConfirm != null) {
                    id = R.id.digitalDeliveryTaskValidationDialogText;
                    TextView digitalDeliveryTaskValidationDialogText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (digitalDeliveryTaskValidationDialogText != null) {
                        id = R.id.digitalDeliveryTaskValidationDialogTitle;
                        TextView digitalDeliveryTaskValidationDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (digitalDeliveryTaskValidationDialogTitle != null) {
                            // The root is cast last, so a root that is not a ConstraintLayout
                            // still fails here with ClassCastException even when all four children
                            // exist.
                            return new FragmentDialogDigitalDeliveryTaskValidationBinding((ConstraintLayout) rootView,
                                    digitalDeliveryTaskValidationDialogCancel,
                                    digitalDeliveryTaskValidationDialogConfirm,
                                    digitalDeliveryTaskValidationDialogText,
                                    digitalDeliveryTaskValidationDialogTitle);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                // Breaking out of the labelled block sends control to the throw with the failing
                // id still in place.
                break missingId;
            }
        }
        // Example: if cancel and confirm exist but the text view does not, id is
        // R.id.digitalDeliveryTaskValidationDialogText when control arrives here, and the title is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
