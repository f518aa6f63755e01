/*
 * Binds the bottom_sheet_scan_instructions layout: a Button, a RecyclerView and a TextView title
 * inside a ConstraintLayout root. Both inflate overloads return bind's result. bind resolves
 * okButton, templateListView and title in that order, throws NullPointerException naming the first
 * absent one, and only then casts the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for bottom_sheet_scan_instructions.xml. */
public final class BottomSheetScanInstructionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button okButton;
    /**
     * Non-null on any built binding, because bind throws if the list is absent.
     */
    public final RecyclerView templateListView;
    public final TextView title;

    private BottomSheetScanInstructionsBinding(ConstraintLayout rootView, Button okButton, RecyclerView templateListView, TextView title)  {
        this.rootView = rootView;
        this.okButton = okButton;
        this.templateListView = templateListView;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetScanInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetScanInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached. A given parent only shapes layout params, and addView below attaches
        // if asked.
        View root = inflater.inflate(R.layout.bottom_sheet_scan_instructions, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetScanInstructionsBinding bind(View rootView) {
        // IDs are sought among the descendants of rootView, not on the root.
        Button okButton = ViewBindings.findChildViewById(rootView, R.id.okButton);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.okButton)));
        }
        RecyclerView templateListView = ViewBindings.findChildViewById(rootView, R.id.templateListView);
        // With templateListView absent, title is never checked, and the message names
        // templateListView's full resource name.
        if (templateListView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.templateListView)));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        // Casting after the lookups means a missing child is reported before a wrong root type.
        return new BottomSheetScanInstructionsBinding((ConstraintLayout) rootView, okButton, templateListView, title);
    }
}
