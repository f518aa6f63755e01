/*
 * Binds the pickup spot layout and gives typed access to its close button, loading progress bar
 * include, instruction text and image, scroll view and toolbar include. bind resolves the children
 * one after another and either builds the holder or throws with the name of the first missing
 * view. The inflate overloads inflate the layout resource unattached, optionally add it to the
 * parent, and delegate to bind. Included layouts are wrapped in their own binding classes, and the
 * root ConstraintLayout is stored as both rootView and rootLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class FragmentPickupSpotBinding implements ViewBinding {
    public final MaterialButton closeButton;

    public final LoadingProgressBarBinding includedProgressBar;

    public final TextView pickupInstructions;

    public final ImageView pickupInstructionsImage;

    public final ConstraintLayout rootLayout;

    public final NestedScrollView scrollView;

    public final ToolbarBinding toolbar;

    private final ConstraintLayout rootView;

    private FragmentPickupSpotBinding(ConstraintLayout rootView, MaterialButton closeButton,
            LoadingProgressBarBinding includedProgressBar, TextView pickupInstructions,
            ImageView pickupInstructionsImage, ConstraintLayout rootLayout, NestedScrollView scrollView, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.includedProgressBar = includedProgressBar;
        this.pickupInstructions = pickupInstructions;
        this.pickupInstructionsImage = pickupInstructionsImage;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * A single id variable is reassigned before each lookup, so every failure falls through to one
     * throw at the end that reports the view being sought. For example, a missing scrollView
     * leaves id at R.id.scrollView.
     */
    public static FragmentPickupSpotBinding bind(View rootView) {
        int id = R.id.closeButton;
        MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.closeButton);
        if (closeButton != null) {
            id = R.id.includedProgressBar;
            View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
            if (includedProgressBar != null) {
                LoadingProgressBarBinding bind = LoadingProgressBarBinding.bind(includedProgressBar);
                id = R.id.pickupInstructions;
                TextView pickupInstructions = (TextView) ViewBindings.findChildViewById(rootView, R.id.pickupInstructions);
                if (pickupInstructions != null) {
                    id = R.id.pickupInstructionsImage;
                    ImageView pickupInstructionsImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pickupInstructionsImage);
                    if (pickupInstructionsImage != null) {
                        // rootLayout is the root itself rather than a looked-up child, so this
                        // cast is its only check, and a root of any other type fails here with
                        // ClassCastException.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        id = R.id.scrollView;
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                        if (scrollView != null) {
                            id = R.id.toolbar;
                            // The toolbar is found as a plain View and is wrapped with
                            // ToolbarBinding only in the constructor call, after the null check
                            // has passed.
                            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                return new FragmentPickupSpotBinding((ConstraintLayout) rootView, closeButton, bind, pickupInstructions, pickupInstructionsImage, rootLayout, scrollView, ToolbarBinding.bind(toolbar));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentPickupSpotBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentPickupSpotBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can derive layout params. Attaching is left to the
        // explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.fragment_pickup_spot, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
