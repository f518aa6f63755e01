/*
 * Gives typed access to the trip flow instructions card, whose root is a MaterialCardView. inflate
 * builds the view tree, and bind finds the description, info icon, inner layout, title and warning
 * image, throwing on the first absent one, then stores them with the root. The root appears under
 * two fields, rootView and loadedLocationRootView.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.miroro.sparkdriver.R;

/** Typed view references for item_trip_flow_instructions.xml. */
public final class ItemTripFlowInstructionsBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final TextView descriptionText;
    public final ImageView infoIcon;
    public final ConstraintLayout instructionsRootLayout;
    public final MaterialCardView loadedLocationRootView;
    public final TextView titleText;
    public final ImageView warningImage;

    private ItemTripFlowInstructionsBinding(MaterialCardView rootView, TextView descriptionText, ImageView infoIcon, ConstraintLayout instructionsRootLayout, MaterialCardView loadedLocationRootView, TextView titleText, ImageView warningImage)  {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.infoIcon = infoIcon;
        this.instructionsRootLayout = instructionsRootLayout;
        this.loadedLocationRootView = loadedLocationRootView;
        this.titleText = titleText;
        this.warningImage = warningImage;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemTripFlowInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false, so the inflater only borrows parent for layout params. When
     * attachToParent is true the view is added here, and a null parent then throws.
     */
    public static ItemTripFlowInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_trip_flow_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTripFlowInstructionsBinding bind(View rootView) {
        // Each lookup searches only the root's descendants. A view missing from the layout, or
        // given another ID, ends bind with a NullPointerException naming that ID instead of
        // leaving a null field.
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.descriptionText)));
        }
        ImageView infoIcon = ViewBindings.findChildViewById(rootView, R.id.infoIcon);
        if (infoIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.infoIcon)));
        }
        // Found as a descendant by ID, so this is a different view from the card root that
        // rootView holds.
        ConstraintLayout instructionsRootLayout = ViewBindings.findChildViewById(rootView, R.id.instructionsRootLayout);
        if (instructionsRootLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.instructionsRootLayout)));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleText)));
        }
        ImageView warningImage = ViewBindings.findChildViewById(rootView, R.id.warningImage);
        if (warningImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.warningImage)));
        }
        // rootView is cast twice, so getRoot() and loadedLocationRootView return the same card.
        // The cast throws ClassCastException if the layout root is some other type.
        return new ItemTripFlowInstructionsBinding((MaterialCardView) rootView, descriptionText, infoIcon, instructionsRootLayout, (MaterialCardView) rootView, titleText, warningImage);
    }
}
