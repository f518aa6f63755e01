/*
 * Binds the empty totes warning layout, exposing its description text, divider, icon and the root
 * layout itself. inflate creates the view from R.layout.empty_totes_warning_view and passes it to
 * bind, which finds the three children by id in order. Failing lookups end in a
 * NullPointerException naming the missing id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class EmptyTotesWarningViewBinding implements ViewBinding {
    public final TextView description;
    public final View divider;
    /**
     * Refers to the same object as rootView, because bind casts the root itself into this field
     * rather than looking up a child.
     */
    public final ConstraintLayout emptyListRootView;
    public final ImageView icon;
    private final ConstraintLayout rootView;

    public static EmptyTotesWarningViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyTotesWarningViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_totes_warning_view, parent, false);
        // Only a non-null parent can be used here, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private EmptyTotesWarningViewBinding(ConstraintLayout rootView, TextView description, View divider, ConstraintLayout emptyListRootView, ImageView icon) {
        this.rootView = rootView;
        this.description = description;
        this.divider = divider;
        this.emptyListRootView = emptyListRootView;
        this.icon = icon;
    }

    public static EmptyTotesWarningViewBinding bind(View rootView) {
        int id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (description != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider != null) {
                // No lookup is made for this field, so it cannot fail. The cast only throws if the
                // root is not a ConstraintLayout.
                ConstraintLayout emptyListRootView = (ConstraintLayout) rootView;
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                if (icon != null) {
                    return new EmptyTotesWarningViewBinding((ConstraintLayout) rootView, description, divider, emptyListRootView, icon);
                }
            }
        }
        // id is the id of the first child that was not found, which is one of description, divider
        // or icon.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
