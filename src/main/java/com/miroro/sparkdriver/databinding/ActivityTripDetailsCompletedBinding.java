/*
 * Binds the activity_trip_details_completed layout: inflate creates the view tree, and bind
 * resolves each required child into a final field in the order header, progress bar, toolbar,
 * list. The progress bar and toolbar come from included sub-layouts and are exposed as their own
 * binding objects. A missing child ends the lookup and raises a NullPointerException naming the
 * id. The root ConstraintLayout serves both as getRoot's result and as tripDetailsRootView.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView;

public final class ActivityTripDetailsCompletedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TripDetailsHeaderView headerView;

    @NonNull
    public final LoadingProgressBarBinding includedProgressBar;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final RecyclerView tripDetailsListView;

    /**
     * Holds the root view itself, not a child, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout tripDetailsRootView;

    private ActivityTripDetailsCompletedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TripDetailsHeaderView headerView,
            @NonNull LoadingProgressBarBinding includedProgressBar, @NonNull ToolbarBinding toolbar,
            @NonNull RecyclerView tripDetailsListView, @NonNull ConstraintLayout tripDetailsRootView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.includedProgressBar = includedProgressBar;
        this.toolbar = toolbar;
        this.tripDetailsListView = tripDetailsListView;
        this.tripDetailsRootView = tripDetailsRootView;
    }

    @NonNull
    public static ActivityTripDetailsCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripDetailsCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached even when attachToParent is true. A given parent only
        // supplies layout parameters until addView attaches the root, and parent must not be null
        // in that case.
        View root = inflater.inflate(R.layout.activity_trip_details_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripDetailsCompletedBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup so that after a break it names the failing view. For
        // example, with the header present but includedProgressBar absent, the message names
        // R.id.includedProgressBar.
        missingId: {
            id = R.id.headerView;
            TripDetailsHeaderView headerView = (TripDetailsHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.includedProgressBar;
            // Found as a plain View because it is an included layout;
            // LoadingProgressBarBinding.bind then checks its own children.
            View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (includedProgressBar == null) {
                break missingId;
            }
            LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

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

            // No lookup here: the root is reused, so this cast fails with ClassCastException when
            // the root is not a ConstraintLayout.
            ConstraintLayout tripDetailsRootView = (ConstraintLayout) rootView;

            return new ActivityTripDetailsCompletedBinding((ConstraintLayout) rootView, headerView,
                    binding_includedProgressBar, binding_toolbar, tripDetailsListView, tripDetailsRootView);
        }
        // Reached only via break, with id still holding the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
