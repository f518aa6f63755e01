/*
 * Binds the view_action_required layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout. Bind finds the chevron, icon, message, title and inner
 * offersNotificationLayout by id. It reuses the root card for loadedLocationRootView instead of
 * searching for it, so that field and getRoot return the same object. Any absent child leads to a
 * NullPointerException naming its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.miroro.sparkdriver.R;

public final class ViewActionRequiredBinding implements ViewBinding {
    public final ImageView chevronButton;
    public final ImageView icon;
    /**
     * Refers to the same MaterialCardView instance as rootView, so changes through either
     * reference affect one view.
     */
    public final MaterialCardView loadedLocationRootView;
    public final TextView messageText;
    public final ConstraintLayout offersNotificationLayout;
    private final MaterialCardView rootView;
    public final TextView titleText;

    public static ViewActionRequiredBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only supplies layout params. attachToParent true
     * with a null viewGroup throws at addView.
     */
    public static ViewActionRequiredBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_action_required, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns MaterialCardView, matching this layout's root type.
     */
    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    private ViewActionRequiredBinding(MaterialCardView rootView, ImageView chevronButton, ImageView icon, MaterialCardView loadedLocationRootView, TextView messageText, ConstraintLayout offersNotificationLayout, TextView titleText) {
        this.rootView = rootView;
        this.chevronButton = chevronButton;
        this.icon = icon;
        this.loadedLocationRootView = loadedLocationRootView;
        this.messageText = messageText;
        this.offersNotificationLayout = offersNotificationLayout;
        this.titleText = titleText;
    }

    public static ViewActionRequiredBinding bind(View view) {
        // Tracks the id being searched. No id is assigned for loadedLocationRootView because it
        // comes from the cast below, not a lookup. If messageText is absent, i is R.id.messageText
        // at the throw.
        int i = R.id.chevronButton;
        ImageView chevronButton = (ImageView) ViewBindings.findChildViewById(view, R.id.chevronButton);
        if (chevronButton != null) {
            i = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                // The root card itself is the loadedLocationRootView
                MaterialCardView loadedLocationRootView = (MaterialCardView) view;
                i = R.id.messageText;
                TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.messageText);
                if (messageText != null) {
                    i = R.id.offersNotificationLayout;
                    ConstraintLayout offersNotificationLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.offersNotificationLayout);
                    if (offersNotificationLayout != null) {
                        i = R.id.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                        if (titleText != null) {
                            // The cast root is passed twice, once as rootView and once as
                            // loadedLocationRootView.
                            return new ViewActionRequiredBinding(loadedLocationRootView, chevronButton, icon, loadedLocationRootView, messageText, offersNotificationLayout, titleText);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returned null. The message names the id still held
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
