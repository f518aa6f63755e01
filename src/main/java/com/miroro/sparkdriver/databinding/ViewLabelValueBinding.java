/*
 * Binds the two text views of a label-and-value layout and exposes each as a public final field
 * beside the ConstraintLayout root. inflate builds the layout and passes it to bind, which looks
 * up label and then value and throws if either is missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewLabelValueBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView label;

    public final AppCompatTextView value;

    private ViewLabelValueBinding(ConstraintLayout rootView, AppCompatTextView label, AppCompatTextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewLabelValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLabelValueBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the parent only supplies layout parameters. The optional attach happens
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_label_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLabelValueBinding bind(View rootView) {
        // id tracks the lookup in progress, so on failure the message names the view that was
        // missing: for example value, if label was found but value was not.
        int id = R.id.label;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.value;
            AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value != null) {
                return new ViewLabelValueBinding((ConstraintLayout) rootView, label, value);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
