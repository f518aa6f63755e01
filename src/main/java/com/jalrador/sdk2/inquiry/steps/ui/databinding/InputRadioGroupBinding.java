/*
 * Holds the views of one radio option row; inflate builds a row inside a parent and checks that
 * all three child views exist before handing it back.
 */
package com.jalrador.sdk2.inquiry.steps.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.sparkdriver.R;

/**
 * The views of pi2_ui_input_radio_option, one option of a radio group: its radio button, title and
 * description.
 */
public final class InputRadioGroupBinding implements ViewBinding {
    public final View root;
    public final RadioButton radioButton;
    public final TextView titleText;
    public final TextView descriptionText;

    public InputRadioGroupBinding(View root, RadioButton radioButton, TextView titleText, TextView descriptionText) {
        this.root = root;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates an option row and adds it to [parent]. */
    public static InputRadioGroupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attach set to false lets the row take layout params suited to the
        // parent's type while it is not yet added.
        View root = inflater.inflate(R.layout.pi2_ui_input_radio_option, parent, false);
        // id tracks the lookup in progress, so the exception after a failed lookup names the first
        // missing view: a missing title_text reports title_text, not radio_button.
        int id = R.id.radio_button;
        RadioButton radioButton = ViewBindings.findChildViewById(root, id);
        if (radioButton != null) {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                id = R.id.description_text;
                TextView descriptionText = ViewBindings.findChildViewById(root, id);
                if (descriptionText != null) {
                    // The row joins parent only after all three views are found; if one is
                    // missing, parent is left unchanged.
                    parent.addView(root);
                    return new InputRadioGroupBinding(root, radioButton, titleText, descriptionText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
