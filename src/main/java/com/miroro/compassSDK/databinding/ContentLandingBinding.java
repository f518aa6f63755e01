/*
 * Binds the content_landing layout, which has no child views with ids, so the binding holds only
 * its ConstraintLayout root.
 */
package com.miroro.compassSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.compassSDK.R;

public final class ContentLandingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public static ContentLandingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ContentLandingBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    /**
     * Inflates without attaching so that bind gets the layout's own root, then adds it to
     * viewGroup only when attachToParent is true; viewGroup must not be null in that case.
     */
    public static ContentLandingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.content_landing, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The only check is that the view is non-null. A root that is not a ConstraintLayout fails at
     * the cast.
     */
    public static ContentLandingBinding bind(View view) {
        if (view != null) {
            return new ContentLandingBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
