/*
 * Binds the scan_instruction_template layout, giving callers an ImageView, a Barrier, a TextView
 * and a plain View as fields. bind checks the four ids in order and throws with the resource name
 * of the first one missing. The two inflate variants differ only in whether the new root is placed
 * into a parent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ScanInstructionTemplateBinding implements ViewBinding {
    public final ImageView barcodeScan;

    /**
     * Barrier is a ConstraintLayout helper whose position follows the views it references; it
     * draws nothing itself.
     */
    public final Barrier barrier;

    public final TextView description;

    public final View line;

    private final ConstraintLayout rootView;

    private ScanInstructionTemplateBinding(ConstraintLayout rootView, ImageView barcodeScan,
            Barrier barrier, TextView description, View line) {
        this.rootView = rootView;
        this.barcodeScan = barcodeScan;
        this.barrier = barrier;
        this.description = description;
        this.line = line;
    }

    public static ScanInstructionTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScanInstructionTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scan_instruction_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScanInstructionTemplateBinding bind(View rootView) {
        // The resource id uses an underscore while the field does not, so an error for this view
        // names barcode_scan, not barcodeScan.
        int id = R.id.barcode_scan;
        ImageView barcodeScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (barcodeScan != null) {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    id = R.id.line;
                    View line = ViewBindings.findChildViewById(rootView, id);
                    if (line != null) {
                        return new ScanInstructionTemplateBinding((ConstraintLayout) rootView, barcodeScan, barrier, description, line);
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so a missing line view is reported
        // with a name ending in id/line.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
