package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.d;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

/**
 * Holds typed handles to the views of fragment_pickup_spot. Two of the fields wrap included
 * layouts in their own bindings.
 */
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
     * A single id records the lookup in progress, so the one throw names the first ID that gave
     * null. The checks run in this order: closeButton, includedProgressBar, pickupInstructions,
     * pickupInstructionsImage, scrollView, toolbar.
     */
    public static FragmentPickupSpotBinding bind(View rootView) {
        int id = R.id.closeButton;
        MaterialButton closeButton = (MaterialButton) d.h(R.id.closeButton, rootView);
        if (closeButton != null) {
            id = R.id.includedProgressBar;
            View includedProgressBar = d.h(R.id.includedProgressBar, rootView);
            if (includedProgressBar != null) {
                // The progress bar include is bound at once, but the toolbar include is bound only
                // in the return. A fault inside the progress bar's bind therefore shows before the
                // later lookups run.
                LoadingProgressBarBinding bind = LoadingProgressBarBinding.bind(includedProgressBar);
                id = R.id.pickupInstructions;
                TextView pickupInstructions = (TextView) d.h(R.id.pickupInstructions, rootView);
                if (pickupInstructions != null) {
                    id = R.id.pickupInstructionsImage;
                    ImageView pickupInstructionsImage = (ImageView) d.h(R.id.pickupInstructionsImage, rootView);
                    if (pickupInstructionsImage != null) {
                        // rootLayout is the root itself and cannot be missing. A root that is not
                        // a ConstraintLayout fails here.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        id = R.id.scrollView;
                        NestedScrollView scrollView = (NestedScrollView) d.h(R.id.scrollView, rootView);
                        if (scrollView != null) {
                            id = R.id.toolbar;
                            View toolbar = d.h(R.id.toolbar, rootView);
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

    /**
     * The parent only supplies layout params during inflation. If attachToParent is true, parent
     * must be non-null.
     */
    public static FragmentPickupSpotBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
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
