/*
 * Binds the radio_list_bottom_sheet_item layout, a ConstraintLayout row holding a divider, a label
 * and a CheckBox exposed as radioButton. inflate builds the tree and calls bind, which looks up
 * the three children by ID in that order and fails on the first one absent. The holder only stores
 * the found views and the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class RadioListBottomSheetItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final TextView label;

    public final CheckBox radioButton;

    public static RadioListBottomSheetItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflated row is attached through addView only when attachToParent is true, and that path
     * needs a non-null parent.
     */
    public static RadioListBottomSheetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_list_bottom_sheet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private RadioListBottomSheetItemBinding(ConstraintLayout rootView, View divider, TextView label, CheckBox radioButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.label = label;
        this.radioButton = radioButton;
    }

    public static RadioListBottomSheetItemBinding bind(View rootView) {
        // id is reassigned ahead of each lookup, so if divider and label are found but radioButton
        // is not, the exception names radioButton.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider != null) {
            id = R.id.label;
            TextView label = (TextView)ViewBindings.findChildViewById(rootView, R.id.label);
            if (label != null) {
                id = R.id.radioButton;
                // The view with this ID is cast to CheckBox, so the layout must place a CheckBox
                // or subclass here or bind throws ClassCastException.
                CheckBox radioButton = (CheckBox)ViewBindings.findChildViewById(rootView, R.id.radioButton);
                if (radioButton != null) {
                    return new RadioListBottomSheetItemBinding((ConstraintLayout)rootView, divider, label, radioButton);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
