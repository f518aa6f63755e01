/*
 * Binds an error-state layout under a ConstraintLayout root: a warning image, a warning text and a
 * retry control. inflate builds the layout and calls bind, which checks retryButton, textWarning
 * and warningImage in that order. It throws, naming the first one that is absent.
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

public final class ViewSomethingWentWrongBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the view with this ID in the layout must be a TextView or a subclass,
     * or the cast in bind fails.
     */
    public final TextView retryButton;

    public final TextView textWarning;

    public final ImageView warningImage;

    private ViewSomethingWentWrongBinding(ConstraintLayout rootView, TextView retryButton, TextView textWarning, ImageView warningImage) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.textWarning = textWarning;
        this.warningImage = warningImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewSomethingWentWrongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewSomethingWentWrongBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of the inflate call, so parent only contributes layout parameters.
        // A true attachToParent with a null parent throws on addView.
        View root = inflater.inflate(R.layout.view_something_went_wrong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSomethingWentWrongBinding bind(View rootView) {
        int id = R.id.retryButton;
        TextView retryButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (retryButton != null) {
            id = R.id.textWarning;
            TextView textWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textWarning != null) {
                id = R.id.warningImage;
                ImageView warningImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (warningImage != null) {
                    return new ViewSomethingWentWrongBinding((ConstraintLayout) rootView, retryButton, textWarning, warningImage);
                }
            }
        }
        // id still holds the last ID tried, which is the one whose lookup returned null, so the
        // message points to the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
