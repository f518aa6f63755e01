/*
 * Gives typed access to the activity_trip_details_home layout. bind looks up six children in a
 * fixed order: scroll container, header view, bottom sheet, progress, toolbar and list. It
 * converts the three included sub-layouts into their own binding objects and builds the instance
 * only after all six are found. The first lookup that returns null stops the sequence, and its id
 * is turned into a resource name for the NullPointerException message. The root ConstraintLayout
 * is kept twice, as the value of getRoot and as tripDetailsRootView, both referring to one object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView;

public final class ActivityTripDetailsHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView container;

    @NonNull
    public final TripDetailsHeaderView headerView;

    /**
     * Binding of the included bottom-sheet sub-layout; its views are reached through this object.
     */
    @NonNull
    public final TripDetailsHomeButtonBottomSheetBinding homeTripDetailsBottomSheet;

    /**
     * Progress indicator from an included layout, exposed as that layout's binding rather than as
     * a single view.
     */
    @NonNull
    public final LoadingProgressBarBinding progress;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final RecyclerView tripDetailsListView;

    /**
     * Same instance as the private root, because bind fills both from the view it is given.
     */
    @NonNull
    public final ConstraintLayout tripDetailsRootView;

    private ActivityTripDetailsHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView container, @NonNull TripDetailsHeaderView headerView,
            @NonNull TripDetailsHomeButtonBottomSheetBinding homeTripDetailsBottomSheet,
            @NonNull LoadingProgressBarBinding progress, @NonNull ToolbarBinding toolbar,
            @NonNull RecyclerView tripDetailsListView, @NonNull ConstraintLayout tripDetailsRootView) {
        this.rootView = rootView;
        this.container = container;
        this.headerView = headerView;
        this.homeTripDetailsBottomSheet = homeTripDetailsBottomSheet;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tripDetailsListView = tripDetailsListView;
        this.tripDetailsRootView = tripDetailsRootView;
    }

    @NonNull
    public static ActivityTripDetailsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so no layout parameters are created for the root and it
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripDetailsHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trip_details_home, parent, false);
        // parent must be non-null here, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripDetailsHomeBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress so the exception after the block can name the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.container;
            NestedScrollView container = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.headerView;
            TripDetailsHeaderView headerView = (TripDetailsHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.homeTripDetailsBottomSheet;
            // Looked up as a generic View and wrapped by
            // TripDetailsHomeButtonBottomSheetBinding.bind, which may itself throw for children
            // absent from that sub-layout.
            View homeTripDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (homeTripDetailsBottomSheet == null) {
                break missingId;
            }
            TripDetailsHomeButtonBottomSheetBinding binding_homeTripDetailsBottomSheet = TripDetailsHomeButtonBottomSheetBinding.bind(homeTripDetailsBottomSheet);

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            LoadingProgressBarBinding binding_progress = LoadingProgressBarBinding.bind(progress);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tripDetailsListView;
            RecyclerView tripDetailsListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tripDetailsListView == null) {
                break missingId;
            }

            // Reuses the root rather than searching for a child, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout tripDetailsRootView = (ConstraintLayout) rootView;

            return new ActivityTripDetailsHomeBinding((ConstraintLayout) rootView, container,
                    headerView, binding_homeTripDetailsBottomSheet, binding_progress, binding_toolbar,
                    tripDetailsListView, tripDetailsRootView);
        }
        // For example, if container and headerView are found but homeTripDetailsBottomSheet is
        // not, id still equals R.id.homeTripDetailsBottomSheet and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
