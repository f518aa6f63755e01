/*
 * Wraps the item_survey_checkbox layout, whose ConstraintLayout root contains a single required
 * CheckBox. inflate creates the tree and passes it to bind, which finds the checkbox by id and
 * either returns the binding or throws.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemSurveyCheckboxBinding implements ViewBinding {
    public final CheckBox checkbox;
    /**
     * Returned by getRoot after bind casts the root to ConstraintLayout; a root of another type
     * throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public static ItemSurveyCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only after inflation and only when attachToParent is true, so
     * parent must be non-null in that case.
     */
    public static ItemSurveyCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_survey_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemSurveyCheckboxBinding(ConstraintLayout rootView2, CheckBox checkbox2) {
        this.rootView = rootView2;
        this.checkbox = checkbox2;
    }

    public static ItemSurveyCheckboxBinding bind(View rootView2) {
        // A null lookup result means the layout has no checkbox id beneath the root, and the
        // method falls through to throw a NullPointerException naming that id.
        CheckBox findViewById = (CheckBox) ViewBindings.findChildViewById(rootView2, R.id.checkbox);
        if (findViewById != null) {
            return new ItemSurveyCheckboxBinding((ConstraintLayout) rootView2, findViewById);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.checkbox)));
    }
}
