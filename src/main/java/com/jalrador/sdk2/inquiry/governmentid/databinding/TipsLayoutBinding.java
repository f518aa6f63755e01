/*
 * Final references to the views of one tips layout, set once in the constructor.
 * CaptureTipsViewHolder keeps an instance of this binding in its binding field, and getRoot
 * returns rootView, the top FrameLayout.
 */
package com.jalrador.sdk2.inquiry.governmentid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

/**
 * A view binding for a layout resource.
 */
public final class TipsLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final Space spacer;
    /**
     * A second FrameLayout, separate from rootView. getRoot never returns it, so code that needs
     * this frame must read the field directly.
     */
    public final FrameLayout container;
    public final LinearLayout tipsList;
    public final Button actionButton;
    public final ThemeableLottieAnimationView animation;
    public final ConstraintLayout layout;
    public final TextView titleText;
    public final View divider;
    public final TextView bodyText;
    public final TextView footerText;

    /**
     * The eleven parameters include several of one type, two FrameLayouts and three TextViews, so
     * the arguments must follow the declared order exactly or the fields bind to the wrong views.
     */
    public TipsLayoutBinding(FrameLayout rootView, Space spacer, FrameLayout container, LinearLayout tipsList,
            Button actionButton, ThemeableLottieAnimationView animation, ConstraintLayout layout,
            TextView titleText, View divider, TextView bodyText, TextView footerText) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.container = container;
        this.tipsList = tipsList;
        this.actionButton = actionButton;
        this.animation = animation;
        this.layout = layout;
        this.titleText = titleText;
        this.divider = divider;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
