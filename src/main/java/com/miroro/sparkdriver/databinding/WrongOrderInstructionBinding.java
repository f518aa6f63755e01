/*
 * Binds the wrong-order instruction layout, giving typed access to its instruction text, its
 * warning image and the root container. inflate builds the layout and forwards it to bind, which
 * checks for the text first and the image second. If either is absent, bind throws an exception
 * naming it.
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

public final class WrongOrderInstructionBinding implements ViewBinding {
    public final TextView instructionsTextAlcohol;
    /**
     * Refers to the same root object as rootView.
     */
    public final ConstraintLayout instructionsView;
    private final ConstraintLayout rootView;
    public final ImageView warningImage;

    public static WrongOrderInstructionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and calls addView itself only when attachToParent is true, so a
     * null parent works only with false.
     */
    public static WrongOrderInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wrong_order_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private WrongOrderInstructionBinding(ConstraintLayout rootView2, TextView instructionsTextAlcohol2, ConstraintLayout instructionsView2, ImageView warningImage2) {
        this.rootView = rootView2;
        this.instructionsTextAlcohol = instructionsTextAlcohol2;
        this.instructionsView = instructionsView2;
        this.warningImage = warningImage2;
    }

    /**
     * i holds the ID of the child currently being looked up. The message therefore reports
     * instructionsTextAlcohol if the text is missing, and warningImage if only the image is
     * missing.
     */
    public static WrongOrderInstructionBinding bind(View rootView2) {
        int i = R.id.instructionsTextAlcohol;
        TextView instructionsTextAlcohol2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.instructionsTextAlcohol);
        if (instructionsTextAlcohol2 != null) {
            // The cast happens before the image lookup, so a root that is not a ConstraintLayout
            // fails with ClassCastException here, even when warningImage is also missing.
            ConstraintLayout instructionsView2 = (ConstraintLayout) rootView2;
            i = R.id.warningImage;
            ImageView warningImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.warningImage);
            if (warningImage2 != null) {
                return new WrongOrderInstructionBinding(instructionsView2, instructionsTextAlcohol2, instructionsView2, warningImage2);
            }
        }
        String missingId = rootView2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
