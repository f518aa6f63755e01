/*
 * Binds the dropoff_location_checklist_listitem layout, a ConstraintLayout holding a card, an
 * icon, a title, a MaterialButton and two of the app's own view classes, to public fields. The
 * inflate overloads create the view and pass it to bind; a caller with an already inflated view
 * can call bind directly. bind searches the six children one after another and builds the binding
 * only when every one is present.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.dropOff.view.StepStatusView;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;

public final class DropoffLocationChecklistListitemBinding implements ViewBinding {
    /**
     * Typed as the app's own view class, as statusIcon is. bind casts to these types, so the
     * element declared with each ID must be that class or a subclass, or a ClassCastException
     * follows.
     */
    public final AmountOrderItemView actionView;
    public final CardView detailsCard;
    public final ImageView icon;
    public final MaterialButton proceedButton;
    private final ConstraintLayout rootView;
    public final StepStatusView statusIcon;
    public final TextView title;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private DropoffLocationChecklistListitemBinding(ConstraintLayout rootView, AmountOrderItemView actionView, CardView detailsCard, ImageView icon, MaterialButton proceedButton, StepStatusView statusIcon, TextView title) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.detailsCard = detailsCard;
        this.icon = icon;
        this.proceedButton = proceedButton;
        this.statusIcon = statusIcon;
        this.title = title;
    }

    public static DropoffLocationChecklistListitemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets this layout's root. addView attaches it
        // afterwards, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dropoff_location_checklist_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DropoffLocationChecklistListitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static DropoffLocationChecklistListitemBinding bind(View rootView) {
        // The search order is actionView, detailsCard, icon, proceedButton, statusIcon, title, and
        // i is updated ahead of each search so the message names the first gap. For example, a
        // missing icon stops the chain before proceedButton is checked.
        int i = R.id.actionView;
        AmountOrderItemView actionView = (AmountOrderItemView) ViewBindings.findChildViewById(rootView, R.id.actionView);
        if (actionView != null) {
            i = R.id.detailsCard;
            CardView detailsCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.detailsCard);
            if (detailsCard != null) {
                i = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                if (icon != null) {
                    i = R.id.proceedButton;
                    MaterialButton proceedButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.proceedButton);
                    if (proceedButton != null) {
                        i = R.id.statusIcon;
                        StepStatusView statusIcon = (StepStatusView) ViewBindings.findChildViewById(rootView, R.id.statusIcon);
                        if (statusIcon != null) {
                            i = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                // Reached only when all six lookups succeed. The root is cast
                                // rather than searched, so it is never named in the error.
                                return new DropoffLocationChecklistListitemBinding((ConstraintLayout) rootView, actionView, detailsCard, icon, proceedButton, statusIcon, title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
