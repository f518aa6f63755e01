/*
 * Final references to the views of one review layout, set once in the constructor. getRoot returns
 * the top CoordinatorLayout, as the ViewBinding interface requires.
 */
package com.jalrador.sdk2.inquiry.governmentid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView;

/**
 * A view binding for a layout resource.
 */
public final class ReviewLayoutBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final TextView titleText;
    public final MaterialButton continueButton;
    public final ThemeableLottieAnimationView animation;
    public final View divider;
    public final ConstraintLayout layout;
    public final CardView card;
    public final Pi2NavigationBar navigationBar;
    public final TextView bodyText;
    public final Button actionButton;

    /**
     * MaterialButton extends Button, so the continue button could be passed as actionButton
     * without a compile error. The two TextViews can also be swapped, so the argument order must
     * match the field meanings.
     */
    public ReviewLayoutBinding(CoordinatorLayout rootView, TextView titleText, MaterialButton continueButton,
            ThemeableLottieAnimationView animation, View divider, ConstraintLayout layout, CardView card,
            Pi2NavigationBar navigationBar, TextView bodyText, Button actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.continueButton = continueButton;
        this.animation = animation;
        this.divider = divider;
        this.layout = layout;
        this.card = card;
        this.navigationBar = navigationBar;
        this.bodyText = bodyText;
        this.actionButton = actionButton;
    }

    /**
     * getRoot returns rootView, not the ConstraintLayout or CardView fields, so the screen's root
     * is always the CoordinatorLayout.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
