/*
 * Gives typed access to the views of driver_pin_already_entered_bottom_sheet: a button, an image,
 * two texts and the ConstraintLayout root. Inflation through either overload ends in bind. bind
 * requires all four children to exist and otherwise throws a NullPointerException naming the first
 * one it could not find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class DriverPinAlreadyEnteredBottomSheetBinding implements ViewBinding {
    public final Button btnGotIt;
    public final ImageView carIcon;
    public final TextView description;
    /**
     * This is the same object as rootView: bind casts the root once and passes it for both
     * parameters.
     */
    public final ConstraintLayout root;
    private final ConstraintLayout rootView;
    public final TextView title;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private DriverPinAlreadyEnteredBottomSheetBinding(ConstraintLayout rootView, Button btnGotIt, ImageView carIcon, TextView description, ConstraintLayout root, TextView title) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
        this.carIcon = carIcon;
        this.description = description;
        this.root = root;
        this.title = title;
    }

    public static DriverPinAlreadyEnteredBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so that the returned view is this layout's root rather
        // than the parent. When attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.driver_pin_already_entered_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DriverPinAlreadyEnteredBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static DriverPinAlreadyEnteredBottomSheetBinding bind(View rootView) {
        // Checks run in the order btnGotIt, carIcon, description, title, and i always holds the ID
        // of the current search. A layout missing both carIcon and title therefore reports only
        // carIcon.
        int i = R.id.btnGotIt;
        Button btnGotIt = (Button) ViewBindings.findChildViewById(rootView, R.id.btnGotIt);
        if (btnGotIt != null) {
            i = R.id.carIcon;
            ImageView carIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.carIcon);
            if (carIcon != null) {
                i = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
                if (description != null) {
                    // The cast runs before the title search, so a root that is not a
                    // ConstraintLayout throws ClassCastException before a missing title could be
                    // reported.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    i = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        return new DriverPinAlreadyEnteredBottomSheetBinding(root, btnGotIt, carIcon, description, root, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
