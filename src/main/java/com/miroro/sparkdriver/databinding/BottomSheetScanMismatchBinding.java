/*
 * Binds the bottom_sheet_scan_mismatch layout: two TextViews and a Button under a ConstraintLayout
 * root. The inflate overloads inflate detached and pass the root to bind. bind looks up
 * description, okButton and title in that order and throws on the first absent ID, so every field
 * of a returned binding is non-null.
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

/** Typed view references for bottom_sheet_scan_mismatch.xml. */
public final class BottomSheetScanMismatchBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * description and title are separate TextViews, each found under its own ID.
     */
    public final TextView description;
    public final Button okButton;
    public final TextView title;

    private BottomSheetScanMismatchBinding(ConstraintLayout rootView, TextView description, Button okButton, TextView title)  {
        this.rootView = rootView;
        this.description = description;
        this.okButton = okButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetScanMismatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetScanMismatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; a parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_scan_mismatch, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetScanMismatchBinding bind(View rootView) {
        TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        if (description == null) {
            // The message is the fixed prefix plus the full resource name, in
            // package:id/description form.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
        }
        Button okButton = ViewBindings.findChildViewById(rootView, R.id.okButton);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.okButton)));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        // Reached only when description and okButton were found.
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new BottomSheetScanMismatchBinding((ConstraintLayout) rootView, description, okButton, title);
    }
}
