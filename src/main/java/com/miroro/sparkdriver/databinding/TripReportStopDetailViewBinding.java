/*
 * Wraps the trip_report_stop_detail_view layout in an object holding typed references to its root
 * ConstraintLayout and seven child views. Both inflate overloads build the view tree and pass its
 * root to bind, and callers can also call bind on a view they inflated themselves. Bind looks up
 * each child by id and calls the private constructor only after every lookup has succeeded. All
 * fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class TripReportStopDetailViewBinding implements ViewBinding {
    public final Guideline guideline;
    public final ImageView iconView;
    public final TripDetailsBaseItemView injectionWindowInfoView;
    public final TripDetailsBaseItemView numberOfContainersForStopView;
    private final ConstraintLayout rootView;
    public final TripDetailsBaseItemView stopDetailsView;
    public final TextView stopStatusView;
    public final View verticalLineView;

    /**
     * Passes no parent and false, so the root gets no layout params from a container, and the null
     * parent is never used because nothing is attached.
     */
    public static TripReportStopDetailViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TripReportStopDetailViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params and the call returns the layout root rather than the parent.
        // Attaching, if requested, happens on the next lines.
        View root = layoutInflater.inflate(R.layout.trip_report_stop_detail_view, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws NullPointerException here.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripReportStopDetailViewBinding(ConstraintLayout rootView, Guideline guideline, ImageView iconView, TripDetailsBaseItemView injectionWindowInfoView, TripDetailsBaseItemView numberOfContainersForStopView, TripDetailsBaseItemView stopDetailsView, TextView stopStatusView, View verticalLineView) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.iconView = iconView;
        this.injectionWindowInfoView = injectionWindowInfoView;
        this.numberOfContainersForStopView = numberOfContainersForStopView;
        this.stopDetailsView = stopDetailsView;
        this.stopStatusView = stopStatusView;
        this.verticalLineView = verticalLineView;
    }

    /**
     * Children are looked up in a fixed order, and the search stops at the first one that is
     * absent, so only that first missing id is ever reported.
     */
    public static TripReportStopDetailViewBinding bind(View view) {
        // Holds the id currently being searched and is updated before each lookup, so the
        // exception below names the view that failed. For example, if stopStatusView is absent, i
        // equals R.id.stopStatusView when control falls through to the throw.
        int i = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
        if (guideline != null) {
            i = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconView);
            if (iconView != null) {
                i = R.id.injectionWindowInfoView;
                TripDetailsBaseItemView injectionWindowInfoView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.injectionWindowInfoView);
                if (injectionWindowInfoView != null) {
                    i = R.id.numberOfContainersForStopView;
                    TripDetailsBaseItemView numberOfContainersForStopView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.numberOfContainersForStopView);
                    if (numberOfContainersForStopView != null) {
                        i = R.id.stopDetailsView;
                        TripDetailsBaseItemView stopDetailsView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.stopDetailsView);
                        if (stopDetailsView != null) {
                            i = R.id.stopStatusView;
                            TextView stopStatusView = (TextView) ViewBindings.findChildViewById(view, R.id.stopStatusView);
                            if (stopStatusView != null) {
                                i = R.id.verticalLineView;
                                View verticalLineView = ViewBindings.findChildViewById(view, R.id.verticalLineView);
                                if (verticalLineView != null) {
                                    // The root is cast to ConstraintLayout, so a root of any other
                                    // type throws ClassCastException even when all children are
                                    // found.
                                    return new TripReportStopDetailViewBinding((ConstraintLayout) view, guideline, iconView, injectionWindowInfoView, numberOfContainersForStopView, stopDetailsView, stopStatusView, verticalLineView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
