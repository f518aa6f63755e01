/*
 * Binds item_account_info, a ConstraintLayout row holding a text, two images and a separator.
 * inflate creates the row and bind resolves the children by id in a fixed order, then builds the
 * binding through the private constructor. The root is stored twice, as rootView and as
 * itemAccountInfoLayout.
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

public final class ItemAccountInfoBinding implements ViewBinding {
    public final TextView accountInfoTextView;
    public final ImageView arrow;
    public final ImageView infoIconImageView;
    /**
     * Refers to the same ConstraintLayout as rootView; bind sets both from its argument.
     */
    public final ConstraintLayout itemAccountInfoLayout;
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so any view class with this id is accepted.
     */
    public final View separator;

    public static ItemAccountInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing root while keeping attachToRoot false lets the row take layout params from the
     * parent without being added to it; the caller's flag decides whether addView runs. A null
     * root with attachToRoot true fails at addView.
     */
    public static ItemAccountInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.item_account_info, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemAccountInfoBinding(ConstraintLayout rootView, TextView accountInfoTextView, ImageView arrow, ImageView infoIconImageView, ConstraintLayout itemAccountInfoLayout, View separator) {
        this.rootView = rootView;
        this.accountInfoTextView = accountInfoTextView;
        this.arrow = arrow;
        this.infoIconImageView = infoIconImageView;
        this.itemAccountInfoLayout = itemAccountInfoLayout;
        this.separator = separator;
    }

    public static ItemAccountInfoBinding bind(View rootView) {
        // id moves forward just before each lookup so the exception at the end names whichever
        // view was missing first, for example R.id.arrow if the text is found but the arrow is
        // not.
        int id = R.id.accountInfoTextView;
        TextView accountInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.accountInfoTextView);
        if (accountInfoTextView != null) {
            id = R.id.arrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow);
            if (arrow != null) {
                id = R.id.infoIconImageView;
                ImageView infoIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.infoIconImageView);
                if (infoIconImageView != null) {
                    // Taken from the argument itself between the lookups; a root that is not a
                    // ConstraintLayout throws ClassCastException here once the first three views
                    // have been found.
                    ConstraintLayout itemAccountInfoLayout = (ConstraintLayout) rootView;
                    id = R.id.separator;
                    View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
                    if (separator != null) {
                        return new ItemAccountInfoBinding((ConstraintLayout) rootView, accountInfoTextView, arrow, infoIconImageView, itemAccountInfoLayout, separator);
                    }
                }
            }
        }
        // Reached only when one of the four looked-up children is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
