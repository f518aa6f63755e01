/*
 * Binds a more-info layout that holds an image and a text under a ConstraintLayout root. inflate
 * builds the layout, optionally adds it to a parent and passes it to bind. bind finds
 * moreInfoImage and then moreInfoText, and builds the object only when both are present.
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

public final class ViewMoreInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView moreInfoImage;

    public final TextView moreInfoText;

    private ViewMoreInfoBinding(ConstraintLayout rootView, ImageView moreInfoImage, TextView moreInfoText) {
        this.rootView = rootView;
        this.moreInfoImage = moreInfoImage;
        this.moreInfoText = moreInfoText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewMoreInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent's layout parameters apply without
        // attaching. The explicit addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.view_more_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMoreInfoBinding bind(View rootView) {
        // If moreInfoImage is missing, the second lookup never runs and the exception reports
        // moreInfoImage. The cast to ImageView fails with ClassCastException if the view has
        // another type.
        int id = R.id.moreInfoImage;
        ImageView moreInfoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (moreInfoImage != null) {
            id = R.id.moreInfoText;
            TextView moreInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfoText != null) {
                return new ViewMoreInfoBinding((ConstraintLayout) rootView, moreInfoImage, moreInfoText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
