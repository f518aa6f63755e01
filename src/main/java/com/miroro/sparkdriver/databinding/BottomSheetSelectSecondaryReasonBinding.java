/*
 * Turns the secondary-reason bottom sheet layout into one object holding its root, OK button and
 * radio group. Both inflate overloads end in bind, which finds each child by ID and throws before
 * construction if one is absent, so a built binding never has a null field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for bottom_sheet_select_secondary_reason.xml. */
public final class BottomSheetSelectSecondaryReasonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button okButton;
    public final RadioGroup radioGroup;

    private BottomSheetSelectSecondaryReasonBinding(ConstraintLayout rootView, Button okButton, RadioGroup radioGroup)  {
        this.rootView = rootView;
        this.okButton = okButton;
        this.radioGroup = radioGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetSelectSecondaryReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetSelectSecondaryReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater: with attach set, inflate would return the
        // parent, and bind would then search and cast the wrong view. Here the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_select_secondary_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetSelectSecondaryReasonBinding bind(View rootView) {
        // Checks run in field order, so when both IDs are absent only okButton is reported.
        Button okButton = ViewBindings.findChildViewById(rootView, R.id.okButton);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.okButton)));
        }
        RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radioGroup);
        if (radioGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.radioGroup)));
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout, but only after
        // both lookups have passed.
        return new BottomSheetSelectSecondaryReasonBinding((ConstraintLayout) rootView, okButton, radioGroup);
    }
}
