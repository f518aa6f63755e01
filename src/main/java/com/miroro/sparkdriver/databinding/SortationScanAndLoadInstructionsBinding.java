/*
 * Wraps the sortation_scan_and_load_instructions layout with typed references to its OK button and
 * its title and message texts. Callers obtain an instance by inflating through an inflate overload
 * or by calling bind on an existing root. In both cases bind checks the three ids in turn and
 * throws before construction if one is absent.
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

/** Typed view references for sortation_scan_and_load_instructions.xml. */
public final class SortationScanAndLoadInstructionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button okButton;
    public final TextView scanAndLoadInstructionMessage;
    public final TextView scanAndLoadInstructionTitle;

    private SortationScanAndLoadInstructionsBinding(ConstraintLayout rootView, Button okButton, TextView scanAndLoadInstructionMessage, TextView scanAndLoadInstructionTitle)  {
        this.rootView = rootView;
        this.okButton = okButton;
        this.scanAndLoadInstructionMessage = scanAndLoadInstructionMessage;
        this.scanAndLoadInstructionTitle = scanAndLoadInstructionTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SortationScanAndLoadInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and only added to parent afterwards when attachToParent is
     * true; a null parent is fine as long as the flag is false.
     */
    public static SortationScanAndLoadInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sortation_scan_and_load_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is okButton, then the message, then the title. The NullPointerException names
     * the first of these that is missing, in package:type/entry resource form.
     */
    public static SortationScanAndLoadInstructionsBinding bind(View rootView) {
        Button okButton = ViewBindings.findChildViewById(rootView, R.id.okButton);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.okButton)));
        }
        TextView scanAndLoadInstructionMessage = ViewBindings.findChildViewById(rootView, R.id.scanAndLoadInstructionMessage);
        if (scanAndLoadInstructionMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.scanAndLoadInstructionMessage)));
        }
        TextView scanAndLoadInstructionTitle = ViewBindings.findChildViewById(rootView, R.id.scanAndLoadInstructionTitle);
        if (scanAndLoadInstructionTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.scanAndLoadInstructionTitle)));
        }
        // The cast to ConstraintLayout is the only check on the root itself and fails with
        // ClassCastException for other view types.
        return new SortationScanAndLoadInstructionsBinding((ConstraintLayout) rootView, okButton, scanAndLoadInstructionMessage, scanAndLoadInstructionTitle);
    }
}
