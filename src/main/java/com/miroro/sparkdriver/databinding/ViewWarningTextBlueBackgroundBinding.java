/*
 * Binds the view_warning_text_blue_background layout, giving access to its warning image, its
 * message and the ConstraintLayout that contains them. That container is the layout root itself,
 * so earningMessageLayout and getRoot return the same object. inflate produces a detached view,
 * attaches it only on request, and leaves the lookups to bind.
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

public final class ViewWarningTextBlueBackgroundBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Always the same instance as rootView, since bind passes the root for both constructor
     * arguments.
     */
    public final ConstraintLayout earningMessageLayout;
    public final ImageView warningImageView;
    public final TextView warningMessage;

    public static ViewWarningTextBlueBackgroundBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewWarningTextBlueBackgroundBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_warning_text_blue_background, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ViewWarningTextBlueBackgroundBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.earningMessageLayout = constraintLayout2;
        this.warningImageView = imageView;
        this.warningMessage = textView;
    }

    public static ViewWarningTextBlueBackgroundBinding bind(View view) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException rather than with the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i follows the lookup order, image then message, so the exception names whichever view
        // was not found first.
        int i = R.id.warningImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.warningImageView);
        if (imageView != null) {
            i = R.id.warningMessage;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.warningMessage);
            if (textView != null) {
                return new ViewWarningTextBlueBackgroundBinding(constraintLayout, constraintLayout, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
