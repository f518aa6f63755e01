/*
 * Binds the terms-warning bottom sheet, exposing its title, description text and got-it button
 * next to the root. Callers either inflate it or pass an existing root to bind, which resolves the
 * three children in turn and throws on the first one missing.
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

/** Typed view references for bottom_sheet_warning_tnc.xml. */
public final class BottomSheetWarningTncBinding implements ViewBinding {
    /**
     * Private and final: the root is set once in the constructor and only read through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView description;
    public final Button gotItButton;
    public final TextView title;

    private BottomSheetWarningTncBinding(ConstraintLayout rootView, TextView description, Button gotItButton, TextView title)  {
        this.rootView = rootView;
        this.description = description;
        this.gotItButton = gotItButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetWarningTncBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetWarningTncBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_warning_tnc, parent, false);
        // Adding the root by hand after a non-attaching inflate keeps the returned view the
        // layout's own ConstraintLayout, which bind then casts.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetWarningTncBinding bind(View rootView) {
        // Each lookup searches under rootView. description is checked first, then gotItButton,
        // then title, so a layout lacking several of them reports only the first.
        TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
        }
        Button gotItButton = ViewBindings.findChildViewById(rootView, R.id.gotItButton);
        if (gotItButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.gotItButton)));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        // Argument order must match the constructor: description and title are both TextView, so
        // swapping them would compile and bind each field to the other's view.
        return new BottomSheetWarningTncBinding((ConstraintLayout) rootView, description, gotItButton, title);
    }
}
