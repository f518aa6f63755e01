/*
 * Binds the picture-taking screen layout, whose only required child is the toolbar; the
 * ConstraintLayout root doubles as rootLayout. The inflate overloads inflate without attaching,
 * optionally add the view to the parent, and then call bind, which throws if the toolbar is
 * absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityTakePictureBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    private final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;

    private ActivityTakePictureBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    public static ActivityTakePictureBinding bind(View rootView) {
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        View viewH = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (viewH != null) {
            return new ActivityTakePictureBinding(constraintLayout, constraintLayout, ToolbarBinding.bind(viewH));
        }
        // With a single lookup the missing ID is already known, so R.id.toolbar is named directly
        // instead of being tracked in a variable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }

    public static ActivityTakePictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at addView, after
     * inflation. Passing parent with attachToRoot false still lets it supply layout params.
     */
    public static ActivityTakePictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View viewInflate = inflater.inflate(R.layout.activity_take_picture, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
