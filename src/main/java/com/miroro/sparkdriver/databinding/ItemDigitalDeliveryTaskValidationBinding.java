/*
 * Binds a task validation row: a ConstraintLayout with a logo, a title and a subtitle, a radio
 * group with verified and not-verified buttons, and a plain view. bind takes the root itself as
 * the item view, then looks up the seven children in order and aborts on the first one not found
 * with an exception naming it. inflate only creates the layout and calls bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemDigitalDeliveryTaskValidationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, held under the item's own name; nothing is looked up for it.
     */
    @NonNull
    public final ConstraintLayout digitalDeliveryTaskValidationItem;

    @NonNull
    public final ImageView digitalDeliveryTaskValidationLogo;

    @NonNull
    public final RadioGroup digitalDeliveryTaskValidationRadioGroup;

    @NonNull
    public final TextView digitalDeliveryTaskValidationSubtitle;

    @NonNull
    public final TextView digitalDeliveryTaskValidationTitle;

    @NonNull
    public final RadioButton radioButtonNotVerified;

    @NonNull
    public final RadioButton radioButtonVerified;

    /**
     * Typed as plain View: bind does no cast for it, so a view of any class with this id is
     * accepted.
     */
    @NonNull
    public final View view;

    private ItemDigitalDeliveryTaskValidationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout digitalDeliveryTaskValidationItem,
            @NonNull ImageView digitalDeliveryTaskValidationLogo,
            @NonNull RadioGroup digitalDeliveryTaskValidationRadioGroup,
            @NonNull TextView digitalDeliveryTaskValidationSubtitle,
            @NonNull TextView digitalDeliveryTaskValidationTitle,
            @NonNull RadioButton radioButtonNotVerified,
            @NonNull RadioButton radioButtonVerified,
            @NonNull View view) {
        this.rootView = rootView;
        this.digitalDeliveryTaskValidationItem = digitalDeliveryTaskValidationItem;
        this.digitalDeliveryTaskValidationLogo = digitalDeliveryTaskValidationLogo;
        this.digitalDeliveryTaskValidationRadioGroup = digitalDeliveryTaskValidationRadioGroup;
        this.digitalDeliveryTaskValidationSubtitle = digitalDeliveryTaskValidationSubtitle;
        this.digitalDeliveryTaskValidationTitle = digitalDeliveryTaskValidationTitle;
        this.radioButtonNotVerified = radioButtonNotVerified;
        this.radioButtonVerified = radioButtonVerified;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDigitalDeliveryTaskValidationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no container
        // until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDigitalDeliveryTaskValidationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the inflated root only when attach is false; with true it would
        // return parent, and bind would receive parent instead of the row.
        View root = inflater.inflate(R.layout.item_digital_delivery_task_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDigitalDeliveryTaskValidationBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            // Taken from rootView before any id is assigned. If the root is not a
            // ConstraintLayout, ClassCastException comes first, ahead of every child lookup, and
            // the unassigned id is never read on that path.
            ConstraintLayout digitalDeliveryTaskValidationItem = (ConstraintLayout) rootView;

            id = R.id.digitalDeliveryTaskValidationLogo;
            ImageView digitalDeliveryTaskValidationLogo = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.digitalDeliveryTaskValidationLogo));
            if (digitalDeliveryTaskValidationLogo == null) {
                break missingId;
            }

            // The group is found by its own id. The two buttons are then searched from rootView as
            // well, and findChildViewById searches each child's whole subtree, so the buttons are
            // found even when they sit inside the group.
            id = R.id.digitalDeliveryTaskValidationRadioGroup;
            RadioGroup digitalDeliveryTaskValidationRadioGroup = ((RadioGroup) ViewBindings.findChildViewById(rootView, R.id.digitalDeliveryTaskValidationRadioGroup));
            if (digitalDeliveryTaskValidationRadioGroup == null) {
                break missingId;
            }

            id = R.id.digitalDeliveryTaskValidationSubtitle;
            TextView digitalDeliveryTaskValidationSubtitle = ((TextView) ViewBindings.findChildViewById(rootView, R.id.digitalDeliveryTaskValidationSubtitle));
            if (digitalDeliveryTaskValidationSubtitle == null) {
                break missingId;
            }

            id = R.id.digitalDeliveryTaskValidationTitle;
            TextView digitalDeliveryTaskValidationTitle = ((TextView) ViewBindings.findChildViewById(rootView, R.id.digitalDeliveryTaskValidationTitle));
            if (digitalDeliveryTaskValidationTitle == null) {
                break missingId;
            }

            id = R.id.radioButtonNotVerified;
            RadioButton radioButtonNotVerified = ((RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButtonNotVerified));
            if (radioButtonNotVerified == null) {
                break missingId;
            }

            id = R.id.radioButtonVerified;
            RadioButton radioButtonVerified = ((RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButtonVerified));
            if (radioButtonVerified == null) {
                break missingId;
            }

            // This is the last lookup. Reaching it means the six typed children were found, so
            // only this untyped view can still trigger the exception.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, R.id.view);
            if (view == null) {
                break missingId;
            }

            return new ItemDigitalDeliveryTaskValidationBinding((ConstraintLayout) rootView,
                    digitalDeliveryTaskValidationItem, digitalDeliveryTaskValidationLogo,
                    digitalDeliveryTaskValidationRadioGroup, digitalDeliveryTaskValidationSubtitle,
                    digitalDeliveryTaskValidationTitle, radioButtonNotVerified, radioButtonVerified,
                    view);
        }
        // For example, if only the verified button is absent, id ends as radioButtonVerified and
        // the message ends in :id/radioButtonVerified.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
