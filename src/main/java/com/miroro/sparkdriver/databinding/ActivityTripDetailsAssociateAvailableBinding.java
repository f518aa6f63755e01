/*
 * Binds the associate-available trip details screen: an included bottom sheet for other options, a
 * TripDetailsHeaderView, an included loading progress bar, an included toolbar and a RecyclerView
 * list. All sit inside a ConstraintLayout root that is also exposed as
 * tripDetailsAssociateRootView. bind checks these in order, building each included layout's
 * binding as soon as its view is found, and throws naming the first missing ID. The inflate
 * overloads inflate without attaching, optionally add the view to the parent, and delegate to
 * bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView;

public final class ActivityTripDetailsAssociateAvailableBinding implements ViewBinding {
    /**
     * Binding for the included bottom sheet layout rather than a plain view, so that sheet's own
     * children are reached through this object.
     */
    public final TripDetailsAssociateAvailableOtherOptionsViewBinding bottomSheetView;
    public final TripDetailsHeaderView headerView;
    public final LoadingProgressBarBinding includedProgressBar;
    private final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;
    public final ConstraintLayout tripDetailsAssociateRootView;
    public final RecyclerView tripDetailsListView;

    private ActivityTripDetailsAssociateAvailableBinding(ConstraintLayout rootView, TripDetailsAssociateAvailableOtherOptionsViewBinding bottomSheetView, TripDetailsHeaderView headerView, LoadingProgressBarBinding includedProgressBar, ToolbarBinding toolbar, ConstraintLayout tripDetailsAssociateRootView, RecyclerView tripDetailsListView) {
        this.rootView = rootView;
        this.bottomSheetView = bottomSheetView;
        this.headerView = headerView;
        this.includedProgressBar = includedProgressBar;
        this.toolbar = toolbar;
        this.tripDetailsAssociateRootView = tripDetailsAssociateRootView;
        this.tripDetailsListView = tripDetailsListView;
    }

    public static ActivityTripDetailsAssociateAvailableBinding bind(View rootView) {
        View viewH;
        int i = R.id.bottomSheetView;
        View viewH3 = ViewBindings.findChildViewById(rootView, i);
        if (viewH3 != null) {
            // Nested bindings are created as each include is found. If a later lookup fails, these
            // bindings are simply dropped when the exception is thrown.
            TripDetailsAssociateAvailableOtherOptionsViewBinding tripDetailsAssociateAvailableOtherOptionsViewBindingBind = TripDetailsAssociateAvailableOtherOptionsViewBinding.bind(viewH3);
            i = R.id.headerView;
            TripDetailsHeaderView tripDetailsHeaderView = (TripDetailsHeaderView) ViewBindings.findChildViewById(rootView, i);
            // The short-circuit && sets i to the progress bar ID only once the header is found, so
            // a missing header still reports R.id.headerView.
            if (tripDetailsHeaderView != null && (viewH = ViewBindings.findChildViewById(rootView, (i = R.id.includedProgressBar))) != null) {
                LoadingProgressBarBinding loadingProgressBarBindingBind = LoadingProgressBarBinding.bind(viewH);
                i = R.id.toolbar;
                View viewH4 = ViewBindings.findChildViewById(rootView, i);
                if (viewH4 != null) {
                    ToolbarBinding toolbarBindingBind = ToolbarBinding.bind(viewH4);
                    // The same cast root is passed twice below, as rootView and as
                    // tripDetailsAssociateRootView, so both fields reference one object.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    i = R.id.tripDetailsListView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                    if (recyclerView != null) {
                        return new ActivityTripDetailsAssociateAvailableBinding(constraintLayout, tripDetailsAssociateAvailableOtherOptionsViewBindingBind, tripDetailsHeaderView, loadingProgressBarBindingBind, toolbarBindingBind, constraintLayout, recyclerView);
                    }
                }
            }
        }
        // Any of the five failed lookups lands here with i set to that view's ID. getResourceName
        // turns that ID into a package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityTripDetailsAssociateAvailableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTripDetailsAssociateAvailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View viewInflate = inflater.inflate(R.layout.activity_trip_details_associate_available, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
