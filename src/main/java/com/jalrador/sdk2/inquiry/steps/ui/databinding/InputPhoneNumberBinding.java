/*
 * Holds the views of the phone-number input; inflate builds the layout and finds the edit text
 * that takes the number.
 */
package com.jalrador.sdk2.inquiry.steps.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.miroro.sparkdriver.R;

/**
 * The views of pi2_ui_input_phone_number, a phone-number input: the input layout is the root and holds the edit text.
 */
public final class InputPhoneNumberBinding implements ViewBinding {
    public final TextInputLayout root;
    public final TextInputLayout textInputLayout;
    public final EditText editText;

    /**
     * textInputLayout is another name for root; both point at the same TextInputLayout.
     */
    public InputPhoneNumberBinding(TextInputLayout root, EditText editText) {
        this.root = root;
        this.textInputLayout = root;
        this.editText = editText;
    }

    @Override
    public TextInputLayout getRoot() {
        return root;
    }

    public static InputPhoneNumberBinding inflate(LayoutInflater inflater) {
        // Inflated detached from any parent; the caller has to add the returned root to a view
        // tree.
        View root = inflater.inflate(R.layout.pi2_ui_input_phone_number, null, false);
        EditText editText = ViewBindings.findChildViewById(root, R.id.edit_text);
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.edit_text));
        }
        // Reached only after edit_text is found; the cast assumes the layout's root element is a
        // TextInputLayout.
        return new InputPhoneNumberBinding((TextInputLayout) root, editText);
    }
}
