/*
 * Wraps the item_survey_edittext layout, whose root is a Material TextInputLayout holding one
 * required EditText. inflate builds the tree and delegates to bind, which finds the edit text by
 * id and builds the binding or throws.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.miroro.sparkdriver.R;

public final class ItemSurveyEdittextBinding implements ViewBinding {
    public final EditText editText;
    /**
     * getRoot returns this; bind casts the given root to TextInputLayout, so any other root type
     * fails with ClassCastException.
     */
    private final TextInputLayout rootView;

    public static ItemSurveyEdittextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the root is added to parent afterwards only when
     * requested, which requires a non-null parent.
     */
    public static ItemSurveyEdittextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_survey_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextInputLayout getRoot() {
        return this.rootView;
    }

    private ItemSurveyEdittextBinding(TextInputLayout rootView2, EditText editText2) {
        this.rootView = rootView2;
        this.editText = editText2;
    }

    public static ItemSurveyEdittextBinding bind(View rootView2) {
        // The lookup runs beneath the root by id. When it yields null, the NullPointerException
        // below carries the editText id's resource name for diagnosis.
        EditText findViewById = (EditText) ViewBindings.findChildViewById(rootView2, R.id.editText);
        if (findViewById != null) {
            return new ItemSurveyEdittextBinding((TextInputLayout) rootView2, findViewById);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.editText)));
    }
}
