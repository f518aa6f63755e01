/*
 * Binds a small text row layout with a text view and a chevron image. inflate creates it from
 * R.layout.expanded_textview and calls bind. bind finds img_chevron, then tv_text, casts the root
 * to ConstraintLayout and builds the binding, or throws NullPointerException naming whichever of
 * the two ids is missing first.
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

public final class ExpandedTextviewBinding implements ViewBinding {
    public final ImageView imgChevron;
    private final ConstraintLayout rootView;
    public final TextView tvText;

    public static ExpandedTextviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExpandedTextviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.expanded_textview, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ExpandedTextviewBinding(ConstraintLayout rootView, ImageView imgChevron, TextView tvText) {
        this.rootView = rootView;
        this.imgChevron = imgChevron;
        this.tvText = tvText;
    }

    public static ExpandedTextviewBinding bind(View rootView) {
        // Fields are imgChevron and tvText, but the ids looked up are img_chevron and tv_text, and
        // those resource names appear in any error.
        int id = R.id.img_chevron;
        ImageView imgChevron = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_chevron);
        if (imgChevron != null) {
            id = R.id.tv_text;
            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
            if (tvText != null) {
                // The tvText lookup runs only after imgChevron is found, so a layout missing both
                // reports img_chevron.
                return new ExpandedTextviewBinding((ConstraintLayout) rootView, imgChevron, tvText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
