/*
 * Binds scan_instructions_bottom_sheet, exposing a RecyclerView, a Button and a title TextView.
 * bind finds each by id beneath the root and constructs the binding only when all three exist.
 * inflate either leaves the root detached or adds it to the given parent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ScanInstructionsBottomSheetBinding implements ViewBinding {
    public final RecyclerView instructionsDisplayer;

    public final Button startPickupButton;

    public final TextView title;

    private final ConstraintLayout rootView;

    private ScanInstructionsBottomSheetBinding(ConstraintLayout rootView,
            RecyclerView instructionsDisplayer, Button startPickupButton, TextView title) {
        this.rootView = rootView;
        this.instructionsDisplayer = instructionsDisplayer;
        this.startPickupButton = startPickupButton;
        this.title = title;
    }

    public static ScanInstructionsBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScanInstructionsBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false yields a root that is not yet a child;
        // it joins parent only through the addView below, and only when asked.
        View root = inflater.inflate(R.layout.scan_instructions_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Three lookups run in order: instructionsDisplayer, startPickupButton, title. The first one
     * that returns null leaves its id in id for the exception.
     */
    public static ScanInstructionsBottomSheetBinding bind(View rootView) {
        int id = R.id.instructionsDisplayer;
        RecyclerView instructionsDisplayer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (instructionsDisplayer != null) {
            id = R.id.startPickupButton;
            Button startPickupButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (startPickupButton != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new ScanInstructionsBottomSheetBinding((ConstraintLayout) rootView, instructionsDisplayer, startPickupButton, title);
                }
            }
        }
        // A missing view surfaces as a NullPointerException, so code that catches failures from
        // bind must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
