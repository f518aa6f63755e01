/*
 * Gives typed access to the cancel and remove buttons and the title and message texts of the
 * sortation_remove_container_instructions layout. Inflation through either overload ends in bind,
 * which looks up all four ids and throws on the first one that is missing. As a result, every
 * public field of a returned instance is non-null.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for sortation_remove_container_instructions.xml. */
public final class SortationRemoveContainerInstructionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Each public field is assigned once by the private constructor and holds the same view object
     * found in the layout, not a copy.
     */
    public final Button cancelButton;
    public final Button removeButton;
    public final TextView removeInstructionMessage;
    public final TextView removeInstructionTitle;

    private SortationRemoveContainerInstructionsBinding(ConstraintLayout rootView, Button cancelButton, Button removeButton, TextView removeInstructionMessage, TextView removeInstructionTitle)  {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.removeButton = removeButton;
        this.removeInstructionMessage = removeInstructionMessage;
        this.removeInstructionTitle = removeInstructionTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SortationRemoveContainerInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent while passing false takes layout parameters from parent but leaves
     * attachment to the addView call, which needs parent to be non-null.
     */
    public static SortationRemoveContainerInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sortation_remove_container_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks proceed in field order, buttons before texts. A layout missing both removeButton and
     * removeInstructionTitle would throw naming only removeButton, with the message built from the
     * literal prefix and getResourceName.
     */
    public static SortationRemoveContainerInstructionsBinding bind(View rootView) {
        Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cancelButton)));
        }
        Button removeButton = ViewBindings.findChildViewById(rootView, R.id.removeButton);
        if (removeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.removeButton)));
        }
        TextView removeInstructionMessage = ViewBindings.findChildViewById(rootView, R.id.removeInstructionMessage);
        if (removeInstructionMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.removeInstructionMessage)));
        }
        TextView removeInstructionTitle = ViewBindings.findChildViewById(rootView, R.id.removeInstructionTitle);
        if (removeInstructionTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.removeInstructionTitle)));
        }
        // Reached only after all four lookups succeed; the cast throws ClassCastException if the
        // root is not a ConstraintLayout.
        return new SortationRemoveContainerInstructionsBinding((ConstraintLayout) rootView, cancelButton, removeButton, removeInstructionMessage, removeInstructionTitle);
    }
}
