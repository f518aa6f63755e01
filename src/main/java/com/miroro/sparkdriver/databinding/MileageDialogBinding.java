/*
 * Connects the mileage_dialog layout to code by looking up a TextView and a DoubleNumberPicker
 * under a ConstraintLayout root. inflate creates the layout and passes the root to bind. bind
 * returns a binding only when both children are present and throws otherwise. Callers reach the
 * picker through mileagePicker instead of searching the view tree again.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.associate.ui.DoubleNumberPicker;

public final class MileageDialogBinding implements ViewBinding {
    public final TextView enterMileage;
    public final DoubleNumberPicker mileagePicker;
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MileageDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, nothing is attached, and the returned binding's root has no parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null. Inflating unattached keeps the returned view as the
     * layout root that bind casts.
     */
    public static MileageDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.mileage_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private MileageDialogBinding(ConstraintLayout rootView, TextView enterMileage, DoubleNumberPicker mileagePicker) {
        this.rootView = rootView;
        this.enterMileage = enterMileage;
        this.mileagePicker = mileagePicker;
    }

    public static MileageDialogBinding bind(View view) {
        // i is updated before each lookup, so the exception at the end names whichever of
        // enter_mileage or mileage_picker was not found first.
        int i = R.id.enter_mileage;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.enter_mileage);
        if (textView != null) {
            i = R.id.mileage_picker;
            // The cast assumes the view with ID mileage_picker is a DoubleNumberPicker. A view of
            // any other type there throws ClassCastException instead of returning null.
            DoubleNumberPicker doubleNumberPicker = (DoubleNumberPicker) ViewBindings.findChildViewById(view, R.id.mileage_picker);
            if (doubleNumberPicker != null) {
                // The root is cast only after both children were found, so a missing child is
                // reported before a wrong root type would be.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new MileageDialogBinding(constraintLayout, textView, doubleNumberPicker);
            }
        }
        // Reached only when a lookup returned null. It throws NullPointerException with the
        // resource name of that ID.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
