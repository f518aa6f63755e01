/*
 * Wraps an inflated top_instructions_black layout in one object holding its root and three child
 * views. Both inflate overloads end in bind, which can also be called on a view tree inflated
 * elsewhere; the object itself only hands out the stored references.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for top_instructions_black.xml. */
public final class TopInstructionsBlackBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnAction;
    public final ImageView close;
    public final TextView titleText;

    private TopInstructionsBlackBinding(ConstraintLayout rootView, Button btnAction, ImageView close, TextView titleText)  {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.close = close;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TopInstructionsBlackBinding inflate(LayoutInflater inflater) {
        // With a null parent the views are neither attached nor given parent layout params; this
        // runs inflate(inflater, null, false) and then bind.
        return inflate(inflater, null, false);
    }

    public static TopInstructionsBlackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, not the parent;
        // attaching, if asked, happens by hand below and throws NullPointerException when parent
        // is null.
        View root = inflater.inflate(R.layout.top_instructions_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopInstructionsBlackBinding bind(View rootView) {
        // Children are checked in field order and the first missing one throws with its resource
        // name, so a missing close view stops the search before titleText is looked up.
        Button btnAction = ViewBindings.findChildViewById(rootView, R.id.btnAction);
        if (btnAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnAction)));
        }
        ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close)));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleText)));
        }
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new TopInstructionsBlackBinding((ConstraintLayout) rootView, btnAction, close, titleText);
    }
}
