/*
 * Exposes one screen's views as typed fields: a constraint group, three texts, a button and two
 * images. A second field refers to the root layout itself. bind checks the six children in a fixed
 * order and takes the root by a cast. A missing child produces a NullPointerException naming its
 * resource. inflate builds the tree and defers to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityEnableLocationServiceBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group found by id, so it is checked for presence like the visible
     * widgets.
     */
    public final Group buttonGroup;
    public final TextView descriptionTextView;
    /**
     * Same object as rootView. findChildViewById looks only below the root, so this field comes
     * from casting the root in bind.
     */
    public final ConstraintLayout enableLocationRootView;
    public final Button enableLocationServiceButton;
    public final ImageView headerBackground;
    public final ImageView locationImage;
    public final TextView notNowTextView;
    private final ConstraintLayout rootView;
    public final TextView titleTextView;

    private ActivityEnableLocationServiceBinding(ConstraintLayout rootView2, Group buttonGroup2, TextView descriptionTextView2, ConstraintLayout enableLocationRootView2, Button enableLocationServiceButton2, ImageView headerBackground2, ImageView locationImage2, TextView notNowTextView2, TextView titleTextView2) {
        this.rootView = rootView2;
        this.buttonGroup = buttonGroup2;
        this.descriptionTextView = descriptionTextView2;
        this.enableLocationRootView = enableLocationRootView2;
        this.enableLocationServiceButton = enableLocationServiceButton2;
        this.headerBackground = headerBackground2;
        this.locationImage = locationImage2;
        this.notNowTextView = notNowTextView2;
        this.titleTextView = titleTextView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEnableLocationServiceBinding inflate(LayoutInflater inflater) {
        // No parent is supplied, so no container layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityEnableLocationServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. addView does so only when asked, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_enable_location_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEnableLocationServiceBinding bind(View rootView2) {
        // i names the lookup in progress, so the final throw always reports the first absent child
        // in this order.
        int i = R.id.buttonGroup;
        Group buttonGroup2 = (Group) ViewBindings.findChildViewById(rootView2, R.id.buttonGroup);
        if (buttonGroup2 != null) {
            i = R.id.descriptionTextView;
            TextView descriptionTextView2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.descriptionTextView);
            if (descriptionTextView2 != null) {
                // Cast after two children are found, so a non-ConstraintLayout root throws
                // ClassCastException here. That happens before the remaining lookups run.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
                i = R.id.enableLocationServiceButton;
                Button enableLocationServiceButton2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.enableLocationServiceButton);
                if (enableLocationServiceButton2 != null) {
                    i = R.id.headerBackground;
                    ImageView headerBackground2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.headerBackground);
                    if (headerBackground2 != null) {
                        i = R.id.locationImage;
                        ImageView locationImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.locationImage);
                        if (locationImage2 != null) {
                            i = R.id.notNowTextView;
                            TextView notNowTextView2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.notNowTextView);
                            if (notNowTextView2 != null) {
                                i = R.id.titleTextView;
                                TextView titleTextView2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.titleTextView);
                                if (titleTextView2 != null) {
                                    // The same cast root fills both the rootView and
                                    // enableLocationRootView constructor arguments.
                                    return new ActivityEnableLocationServiceBinding(constraintLayout, buttonGroup2, descriptionTextView2, constraintLayout, enableLocationServiceButton2, headerBackground2, locationImage2, notNowTextView2, titleTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything up to locationImage is found but notNowTextView is absent, i
        // holds that id and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
