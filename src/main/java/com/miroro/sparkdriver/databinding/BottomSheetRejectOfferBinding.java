/*
 * Binds the bottom_sheet_reject_offer layout: an ImageView and two Buttons under a
 * ConstraintLayout root. inflate inflates the layout detached, attaches it only on request, and
 * passes the root to bind. bind resolves icon, keepThisOfferButton and rejectThisOfferButton in
 * that order and throws on the first absent one.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for bottom_sheet_reject_offer.xml. */
public final class BottomSheetRejectOfferBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    /**
     * Each button field holds its own view, looked up by its own ID.
     */
    public final Button keepThisOfferButton;
    public final Button rejectThisOfferButton;

    private BottomSheetRejectOfferBinding(ConstraintLayout rootView, ImageView icon, Button keepThisOfferButton, Button rejectThisOfferButton)  {
        this.rootView = rootView;
        this.icon = icon;
        this.keepThisOfferButton = keepThisOfferButton;
        this.rejectThisOfferButton = rejectThisOfferButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetRejectOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetRejectOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; the inflater never attaches the root.
        View root = inflater.inflate(R.layout.bottom_sheet_reject_offer, parent, false);
        if (attachToParent) {
            // A non-null parent is required here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetRejectOfferBinding bind(View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            // A failure here stops bind before either button is looked up.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
        }
        Button keepThisOfferButton = ViewBindings.findChildViewById(rootView, R.id.keepThisOfferButton);
        if (keepThisOfferButton == null) {
            // Reached only when icon was found; the message names keepThisOfferButton's full
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.keepThisOfferButton)));
        }
        Button rejectThisOfferButton = ViewBindings.findChildViewById(rootView, R.id.rejectThisOfferButton);
        if (rejectThisOfferButton == null) {
            // The last lookup; with all three views present, the binding is built.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rejectThisOfferButton)));
        }
        // A root that is not a ConstraintLayout throws ClassCastException.
        return new BottomSheetRejectOfferBinding((ConstraintLayout) rootView, icon, keepThisOfferButton, rejectThisOfferButton);
    }
}
