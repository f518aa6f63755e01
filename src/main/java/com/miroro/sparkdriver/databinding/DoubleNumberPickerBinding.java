/*
 * Holds typed references to the two NumberPicker children of the double_number_picker layout,
 * whose root is a LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated view to bind directly. bind
 * looks up both pickers and throws as soon as one is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class DoubleNumberPickerBinding implements ViewBinding {
    public final NumberPicker afterDecimal;
    public final NumberPicker beforeDecimal;
    private final LinearLayout rootView;

    public static DoubleNumberPickerBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the new view gets no layout params from a parent and
        // is not attached anywhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private DoubleNumberPickerBinding(LinearLayout rootView, NumberPicker afterDecimal, NumberPicker beforeDecimal) {
        this.rootView = rootView;
        this.afterDecimal = afterDecimal;
        this.beforeDecimal = beforeDecimal;
    }

    public static DoubleNumberPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, because
        // LayoutInflater.inflate returns the parent rather than the new view when it attaches, and
        // bind needs the layout's own root. addView then does the attaching, so a true flag with a
        // null parent fails there.
        View root = inflater.inflate(R.layout.double_number_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DoubleNumberPickerBinding bind(View rootView) {
        // i holds the ID currently being searched so the exception names the first one missing.
        // For example, if after_decimal is found but before_decimal is not, i is
        // R.id.before_decimal when the throw is reached.
        int i = R.id.after_decimal;
        NumberPicker afterDecimal = (NumberPicker) ViewBindings.findChildViewById(rootView, R.id.after_decimal);
        if (afterDecimal != null) {
            i = R.id.before_decimal;
            NumberPicker beforeDecimal = (NumberPicker) ViewBindings.findChildViewById(rootView, R.id.before_decimal);
            if (beforeDecimal != null) {
                return new DoubleNumberPickerBinding((LinearLayout) rootView, afterDecimal, beforeDecimal);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
