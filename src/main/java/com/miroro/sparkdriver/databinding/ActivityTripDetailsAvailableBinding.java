/*
 * Binds the available trip details screen: a bottom sheet binding of its own type, a header view,
 * an included progress bar, a NestedScrollView, an included toolbar and a RecyclerView list. bind
 * checks them in that order, wrapping each included layout in its binding, and throws naming the
 * first missing ID. The root ConstraintLayout is exposed both through getRoot and as
 * tripDetailsRootView. The inflate overloads inflate unattached, optionally add the view to the
 * parent, and then bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView;

public final class ActivityTripDetailsAvailableBinding implements ViewBinding {
    public final TripDetailsAvailableOtherOptionsViewBinding bottomSheetView;
    public final TripDetailsHeaderView headerView;
    public final LoadingProgressBarBinding includedProgressBar;
    private final ConstraintLayout rootView;
    /**
     * The scroll view is required by bind, so any layout used with this binding must keep a
     * NestedScrollView under this ID.
     */
    public final NestedScrollView scrollView;
    public final ToolbarBinding toolbar;
    public final RecyclerView tripDetailsListView;
    /**
     * Same object as rootView, because the constructor receives the cast root for both parameters.
     */
    public final ConstraintLayout tripDetailsRootView;

    private ActivityTripDetailsAvailableBinding(ConstraintLayout rootView, TripDetailsAvailableOtherOptionsViewBinding bottomSheetView, TripDetailsHeaderView headerView, LoadingProgressBarBinding includedProgressBar, NestedScrollView scrollView, ToolbarBinding toolbar, RecyclerView tripDetailsListView, ConstraintLayout tripDetailsRootView) {
        this.rootView = rootView;
        this.bottomSheetView = bottomSheetView;
        this.headerView = headerView;
        this.includedProgressBar = includedProgressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tripDetailsListView = tripDetailsListView;
        this.tripDetailsRootView = tripDetailsRootView;
    }

    public static ActivityTripDetailsAvailableBinding bind(View rootView) {
        View viewH;
        int i = R.id.bottomSheetView;
        View viewH3 = ViewBindings.findChildViewById(rootView, i);
        if (viewH3 != null) {
            TripDetailsAvailableOtherOptionsViewBinding tripDetailsAvailableOtherOptionsViewBindingBind = TripDetailsAvailableOtherOptionsViewBinding.bind(viewH3);
            i = R.id.headerView;
            TripDetailsHeaderView tripDetailsHeaderView = (TripDetailsHeaderView) ViewBindings.findChildViewById(rootView, i);
            // i changes to the progress bar ID only after the header check passes, because &&
            // stops evaluating at the first false operand.
            if (tripDetailsHeaderView != null && (viewH = ViewBindings.findChildViewById(rootView, (i = R.id.includedProgressBar))) != null) {
                LoadingProgressBarBinding loadingProgressBarBindingBind = LoadingProgressBarBinding.bind(viewH);
                i = R.id.scrollView;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, i);
                if (nestedScrollView != null) {
                    i = R.id.toolbar;
                    View viewH4 = ViewBindings.findChildViewById(rootView, i);
                    if (viewH4 != null) {
                        ToolbarBinding toolbarBindingBind = ToolbarBinding.bind(viewH4);
                        i = R.id.tripDetailsListView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                        if (recyclerView != null) {
                            // The root is cast only once every child has been found. An incomplete
                            // layout therefore throws the missing-view exception before any
                            // ClassCastException can occur.
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            return new ActivityTripDetailsAvailableBinding(constraintLayout, tripDetailsAvailableOtherOptionsViewBindingBind, tripDetailsHeaderView, loadingProgressBarBindingBind, nestedScrollView, toolbarBindingBind, recyclerView, constraintLayout);
                        }
                    }
                }
            }
        }
        // For example, with everything present except the list, i holds R.id.tripDetailsListView
        // and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityTripDetailsAvailableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate keeps the inflater from attaching the view, so attachToParent alone
     * decides whether addView runs. Passing true with a null parent throws NullPointerException.
     */
    public static ActivityTripDetailsAvailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View viewInflate = inflater.inflate(R.layout.activity_trip_details_available, parent, false);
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
