/*
 * Wraps the item_survey_radiobutton layout, whose ConstraintLayout root contains one required
 * RadioButton. inflate builds the view tree and delegates to bind, which finds the button by id
 * and returns the binding or throws when it is missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemSurveyRadiobuttonBinding implements ViewBinding {
    public final RadioButton radioButton;
    /**
     * Returned through getRoot; bind casts the root to ConstraintLayout, so a root of another type
     * fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public static ItemSurveyRadiobuttonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the root to parent after inflation, so parent must be non-null
     * then; with false the root stays detached.
     */
    public static ItemSurveyRadiobuttonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_survey_radiobutton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemSurveyRadiobuttonBinding(ConstraintLayout rootView2, RadioButton radioButton2) {
        this.rootView = rootView2;
        this.radioButton = radioButton2;
    }

    public static ItemSurveyRadiobuttonBinding bind(View rootView2) {
        // A null result means no radioButton id exists beneath the root, which leads to the
        // NullPointerException below with that id's resource name.
        RadioButton findViewById = (RadioButton) ViewBindings.findChildViewById(rootView2, R.id.radioButton);
        if (findViewById != null) {
            return new ItemSurveyRadiobuttonBinding((ConstraintLayout) rootView2, findViewById);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.radioButton)));
    }
}
