/*
 * Binds the earnings screen layout, whose ConstraintLayout root is exposed both through getRoot
 * and as activityHomeLayout. bind requires the content frame and the toolbar, wrapping the
 * toolbar's included layout in a ToolbarBinding. The inflate overloads build the view hierarchy
 * unattached, optionally add it to a parent, and hand it to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityTaasEarningBinding implements ViewBinding {
    public final ConstraintLayout activityHomeLayout;
    public final FrameLayout contentFrame;
    private final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;

    private ActivityTaasEarningBinding(ConstraintLayout rootView, ConstraintLayout activityHomeLayout, FrameLayout contentFrame, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.activityHomeLayout = activityHomeLayout;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }

    public static ActivityTaasEarningBinding bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when both children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = R.id.contentFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = R.id.toolbar;
            View viewH = ViewBindings.findChildViewById(rootView, i);
            if (viewH != null) {
                return new ActivityTaasEarningBinding(constraintLayout, constraintLayout, frameLayout, ToolbarBinding.bind(viewH));
            }
        }
        // Reached when either lookup returns null. i still holds the ID of the last view tried:
        // for example, the toolbar ID once the content frame was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityTaasEarningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTaasEarningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View viewInflate = inflater.inflate(R.layout.activity_taas_earning, parent, false);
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
