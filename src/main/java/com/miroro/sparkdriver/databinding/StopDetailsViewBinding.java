/*
 * Binds the stop_details_view layout, a ConstraintLayout root with fourteen required children.
 * They include two LabeledIconButtons, a LinearLayout, an OrderLabelView, a Space, five text
 * views, and the ConstraintLayout helpers Guideline, Barrier and two Groups. Both inflate methods
 * end in bind, which resolves each id in order, stops at the first one missing, and reports it in
 * a NullPointerException. The root is stored twice: privately as rootView_, which getRoot returns,
 * and publicly as rootView. Both fields refer to the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.chaining.shared.ui.OrderLabelView;
import com.miroro.sparkdriver.ui.view.LabeledIconButton;

public final class StopDetailsViewBinding implements ViewBinding {
    /**
     * Backing field for getRoot; the trailing underscore keeps it apart from the public rootView
     * field, which bind fills with the same object.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final LinearLayout actionButtons;

    @NonNull
    public final LabeledIconButton firstButton;

    /**
     * Guideline, Barrier and Group are views in the hierarchy, so findChildViewById finds them
     * like any other child, and bind treats each as required.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final OrderLabelView orderLabel;

    /**
     * A ConstraintLayout Group drives the visibility of the views it references, so changing this
     * one affects more than the Group itself.
     */
    @NonNull
    public final Group orderLabelGroup;

    /**
     * Same instance as rootView_ and getRoot(); it comes from casting the root, not from a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LabeledIconButton secondButton;

    @NonNull
    public final Space spacer;

    @NonNull
    public final MaterialTextView statusInfo;

    @NonNull
    public final Group stopDetailsGroup;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView subtitle2;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialTextView title2;

    @NonNull
    public final Barrier titleBarrier;

    /**
     * Receives the root twice, once for each root field, and bind passes the same cast object in
     * both places.
     */
    private StopDetailsViewBinding(@NonNull final ConstraintLayout rootView_,
                                  @NonNull final LinearLayout actionButtons,
                                  @NonNull final LabeledIconButton firstButton,
                                  @NonNull final Guideline guideline,
                                  @NonNull final OrderLabelView orderLabel,
                                  @NonNull final Group orderLabelGroup,
                                  @NonNull final ConstraintLayout rootView,
                                  @NonNull final LabeledIconButton secondButton,
                                  @NonNull final Space spacer, @NonNull final MaterialTextView statusInfo,
                                  @NonNull final Group stopDetailsGroup,
                                  @NonNull final MaterialTextView subtitle,
                                  @NonNull final MaterialTextView subtitle2,
                                  @NonNull final TextView title,
                                  @NonNull final MaterialTextView title2,
                                  @NonNull final Barrier titleBarrier) {
        this.rootView_ = rootView_;
        this.actionButtons = actionButtons;
        this.firstButton = firstButton;
        this.guideline = guideline;
        this.orderLabel = orderLabel;
        this.orderLabelGroup = orderLabelGroup;
        this.rootView = rootView;
        this.secondButton = secondButton;
        this.spacer = spacer;
        this.statusInfo = statusInfo;
        this.stopDetailsGroup = stopDetailsGroup;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.title = title;
        this.title2 = title2;
        this.titleBarrier = titleBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static StopDetailsViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as passing a null parent and false: no layout params from a container and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopDetailsViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
        // The parent only shapes layout params here; attaching is done below and needs a non-null
        // parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.stop_details_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopDetailsViewBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // Lookups run in field order, and the first null ends the chain; if spacer is missing, id
        // stays R.id.spacer and statusInfo through titleBarrier are never searched.
        missingId:
        {
            id = R.id.actionButtons;
            final LinearLayout actionButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionButtons != null) {
                id = R.id.firstButton;
                final LabeledIconButton firstButton = (LabeledIconButton) ViewBindings.findChildViewById(rootView, id);
                if (firstButton != null) {
                    id = R.id.guideline;
                    final Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guideline != null) {
                        id = R.id.orderLabel;
                        final OrderLabelView orderLabel = (OrderLabelView) ViewBindings.findChildViewById(rootView, id);
                        if (orderLabel != null) {
                            id = R.id.orderLabelGroup;
                            final Group orderLabelGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                            if (orderLabelGroup != null) {
                                // Cast in the middle of the chain because findChildViewById only
                                // searches below the root; it sets no id, so a root of another
                                // type throws ClassCastException here, and later missing children
                                // go unreported.
                                final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                id = R.id.secondButton;
                                final LabeledIconButton secondButton = (LabeledIconButton) ViewBindings.findChildViewById(rootView, id);
                                if (secondButton != null) {
                                    id = R.id.spacer;
                                    final Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
                                    if (spacer != null) {
                                        id = R.id.statusInfo;
                                        final MaterialTextView statusInfo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (statusInfo != null) {
                                            id = R.id.stopDetailsGroup;
                                            final Group stopDetailsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                            if (stopDetailsGroup != null) {
                                                id = R.id.subtitle;
                                                final MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (subtitle != null) {
                                                    id = R.id.subtitle2;
                                                    final MaterialTextView subtitle2 =
                                                            (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitle2 != null) {
                                                        id = R.id.title;
                                                        final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (title != null) {
                                                            id = R.id.title2;
                                                            final MaterialTextView title2 =
                                                                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (title2 != null) {
                                                                id = R.id.titleBarrier;
                                                                // The last required lookup; only when it succeeds
                                                                // are all fourteen children known to be non-null.
                                                                final Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                                if (titleBarrier != null) {
                                                                    // rootLayout fills the first and seventh positions,
                                                                    // matching rootView_ and rootView.
                                                                    return new StopDetailsViewBinding(
                                                                            rootLayout, actionButtons,
                                                                            firstButton, guideline, orderLabel,
                                                                            orderLabelGroup, rootLayout, secondButton,
                                                                            spacer, statusInfo, stopDetailsGroup,
                                                                            subtitle, subtitle2, title, title2,
                                                                            titleBarrier);
                                                                }
                                                            }
                                                        } }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed; with subtitle2 missing, the message ends in
        // id/subtitle2.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
