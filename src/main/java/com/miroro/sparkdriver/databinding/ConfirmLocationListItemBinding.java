/*
 * Binds a location list item layout whose LinearLayout root holds a MaterialRadioButton and a
 * child view with the id view. bind requires both children, checking the radio button first, and
 * throws naming whichever is absent first. The inflate overloads follow the same load, optionally
 * attach, then bind sequence.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.miroro.sparkdriver.R;

public final class ConfirmLocationListItemBinding implements ViewBinding {
    public final MaterialRadioButton radioButton;

    private final LinearLayout rootView;

    /**
     * Refers to the child found by R.id.view, not to the root. The root is reached only through
     * getRoot.
     */
    public final View view;

    private ConfirmLocationListItemBinding(LinearLayout linearLayout, MaterialRadioButton materialRadioButton,
            View view) {
        this.rootView = linearLayout;
        this.radioButton = materialRadioButton;
        this.view = view;
    }

    public static ConfirmLocationListItemBinding inflate(LayoutInflater layoutInflater) {
        return  inflate(layoutInflater, null, false);
    }

    public static ConfirmLocationListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.confirm_location_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return  bind(inflate);
    }

    public static ConfirmLocationListItemBinding bind(View view) {
        // Starting i at the radio button id means that a missing radio button is reported first,
        // even if view is also missing.
        int i = R.id.radioButton;
        MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.radioButton);
        if (materialRadioButton != null) {
            i = R.id.view;
            View itemView = ViewBindings.findChildViewById(view, R.id.view);
            if (itemView != null) {
                // The root is cast only after both children are found. A wrong root type therefore
                // surfaces as ClassCastException only when every child is present.
                return  new ConfirmLocationListItemBinding((LinearLayout) view, materialRadioButton, itemView);
            }
        }
        throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return  this.rootView;
    }
}
