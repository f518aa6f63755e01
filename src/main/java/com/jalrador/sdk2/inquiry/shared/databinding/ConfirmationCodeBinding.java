/*
 * Wraps the confirmation code row. inflate builds it from the layout and requires input_layout to
 * be present. codeText reads the code from the row's children, so it covers every code field, not
 * only inputLayout.
 */
package com.jalrador.sdk2.inquiry.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.miroro.sparkdriver.R;

/**
 * The views of pi2_ui_confirmation_code, a confirmation code typed one character a field: the row
 * of code fields, the last of which is inputLayout.
 */
public final class ConfirmationCodeBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputLayout inputLayout;

    public ConfirmationCodeBinding(LinearLayout root, TextInputLayout inputLayout) {
        this.root = root;
        this.inputLayout = inputLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** The code as typed: the fields' texts in order. */
    public String codeText() {
        StringBuilder code = new StringBuilder();
        // Walks only the root's direct children, in order. Children that are not a
        // TextInputLayout, or that hold no EditText, are skipped, so fields "1", "2" and an empty
        // one yield "12".
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            EditText field = child instanceof TextInputLayout ? ((TextInputLayout) child).getEditText() : null;
            if (field != null) {
                code.append(field.getText());
            }
        }
        return code.toString();
    }

    public static ConfirmationCodeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout params from the root tag apply only once the caller
        // attaches the view.
        View root = inflater.inflate(R.layout.pi2_ui_confirmation_code, null, false);
        TextInputLayout inputLayout = ViewBindings.findChildViewById(root, R.id.input_layout);
        // A missing input_layout throws and names the resource, so a mismatched layout fails at
        // inflate instead of on later use.
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.input_layout));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ConfirmationCodeBinding((LinearLayout) root, inputLayout);
    }
}
