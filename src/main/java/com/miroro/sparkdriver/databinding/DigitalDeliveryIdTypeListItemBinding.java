/*
 * Binds the digital_delivery_id_type_list_item layout, a ConstraintLayout with a radio button, a
 * text view, a TextInputEditText and a plain view. inflate produces the root and passes it to
 * bind. bind finds four children by ID, reuses the root as a fifth field, and throws for the first
 * child it cannot find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.miroro.sparkdriver.R;

public final class DigitalDeliveryIdTypeListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView description;

    /**
     * Always the same object as rootView; it comes from the root, not from a child search.
     */
    public final ConstraintLayout digitalDeliveryIdValidationItem;

    /**
     * Typed as TextInputEditText; a plain EditText under this ID makes the cast in bind throw.
     */
    public final TextInputEditText idTypeDescription;

    public final RadioButton radioButton;

    /**
     * Bound as a plain View, so any view type under this ID is accepted.
     */
    public final View view;

    public static DigitalDeliveryIdTypeListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DigitalDeliveryIdTypeListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.digital_delivery_id_type_list_item, parent, false);
        // The root is attached before bind runs, so if a child is missing, the root stays in
        // parent while the exception propagates.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DigitalDeliveryIdTypeListItemBinding(ConstraintLayout rootView,
            TextView description,
            ConstraintLayout digitalDeliveryIdValidationItem,
            TextInputEditText idTypeDescription, RadioButton radioButton,
            View view) {
        this.rootView = rootView;
        this.description = description;
        this.digitalDeliveryIdValidationItem = digitalDeliveryIdValidationItem;
        this.idTypeDescription = idTypeDescription;
        this.radioButton = radioButton;
        this.view = view;
    }

    public static DigitalDeliveryIdTypeListItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
            if (description == null) {
                break missingId;
            }

            // Taken straight from the argument: the child search never returns the root itself, so
            // this field skips the null check.
            ConstraintLayout digitalDeliveryIdValidationItem = (ConstraintLayout) rootView;

            id = R.id.idTypeDescription;
            TextInputEditText idTypeDescription = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.idTypeDescription);
            if (idTypeDescription == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButton);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, R.id.view);
            if (view == null) {
                break missingId;
            }

            // rootView is cast twice, once for each of two fields, but both refer to the same
            // object.
            return new DigitalDeliveryIdTypeListItemBinding((ConstraintLayout) rootView, description,
                    digitalDeliveryIdValidationItem, idTypeDescription, radioButton, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
