/*
 * Binds item_alcohol_instructions, a ConstraintLayout holding an instruction text and a warning
 * image. bind checks that both children exist and also exposes the root under a second name,
 * instructionsView.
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

public final class ItemAlcoholInstructionsBinding implements ViewBinding {
    public final TextView instructionsTextAlcohol;
    /**
     * The same object as rootView, set from the same argument in bind.
     */
    public final ConstraintLayout instructionsView;
    private final ConstraintLayout rootView;
    public final ImageView warningImage;

    public static ItemAlcoholInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAlcoholInstructionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches; addView below does so only when the caller asks, and fails
        // on a null root.
        View root2 = inflater.inflate(R.layout.item_alcohol_instructions, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemAlcoholInstructionsBinding(ConstraintLayout rootView, TextView instructionsTextAlcohol, ConstraintLayout instructionsView, ImageView warningImage) {
        this.rootView = rootView;
        this.instructionsTextAlcohol = instructionsTextAlcohol;
        this.instructionsView = instructionsView;
        this.warningImage = warningImage;
    }

    public static ItemAlcoholInstructionsBinding bind(View rootView) {
        int id = R.id.instructionsTextAlcohol;
        TextView instructionsTextAlcohol = (TextView) ViewBindings.findChildViewById(rootView, R.id.instructionsTextAlcohol);
        if (instructionsTextAlcohol != null) {
            // A cast of the root itself, not a lookup, so it has no null check and does not change
            // id.
            ConstraintLayout instructionsView = (ConstraintLayout) rootView;
            id = R.id.warningImage;
            ImageView warningImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.warningImage);
            if (warningImage != null) {
                // Reached only when both lookups succeeded.
                return new ItemAlcoholInstructionsBinding((ConstraintLayout) rootView, instructionsTextAlcohol, instructionsView, warningImage);
            }
        }
        // Example: with the text present but the image absent, id equals R.id.warningImage and the
        // message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
