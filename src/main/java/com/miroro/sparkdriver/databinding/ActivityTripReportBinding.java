/*
 * Binds the activity_trip_report layout, whose root is a CoordinatorLayout rather than a
 * ConstraintLayout. bind fetches the bottom-sheet sub-layout, the toolbar and the header
 * sub-layout as nested binding objects, and the list as a RecyclerView. It stops with a
 * NullPointerException on the first child it cannot find. The root is exposed through getRoot and
 * again through rootLayout, as one shared instance.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityTripReportBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Binding of the included bottom-sheet sub-layout, exposing that layout's children.
     */
    @NonNull
    public final ScanLoadMoreOptionsBinding moreOptionsBtmSheet;

    /**
     * Set from the root view itself, so it is identical to what getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TripReportHeaderViewBinding tripReportHeaderView;

    @NonNull
    public final RecyclerView tripReportListView;

    private ActivityTripReportBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ScanLoadMoreOptionsBinding moreOptionsBtmSheet,
            @NonNull CoordinatorLayout rootLayout, @NonNull ToolbarBinding toolbar,
            @NonNull TripReportHeaderViewBinding tripReportHeaderView,
            @NonNull RecyclerView tripReportListView) {
        this.rootView = rootView;
        this.moreOptionsBtmSheet = moreOptionsBtmSheet;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tripReportHeaderView = tripReportHeaderView;
        this.tripReportListView = tripReportListView;
    }

    @NonNull
    public static ActivityTripReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. If attachToParent is true the root is added to parent afterwards, so
        // parent must be supplied in that case.
        View root = inflater.inflate(R.layout.activity_trip_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripReportBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id first, and a break carries that id to the code after the
        // block, which is the only route to the exception.
        missingId: {
            id = R.id.moreOptionsBtmSheet;
            View moreOptionsBtmSheet = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsBtmSheet == null) {
                break missingId;
            }
            ScanLoadMoreOptionsBinding binding_moreOptionsBtmSheet = ScanLoadMoreOptionsBinding.bind(moreOptionsBtmSheet);

            // Assigned before the toolbar lookup, with no search of its own; the cast throws
            // ClassCastException for a root that is not a CoordinatorLayout.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tripReportHeaderView;
            // Found as a plain View and passed to TripReportHeaderViewBinding.bind, which performs
            // the same required-child checks on that sub-layout.
            View tripReportHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (tripReportHeaderView == null) {
                break missingId;
            }
            TripReportHeaderViewBinding binding_tripReportHeaderView = TripReportHeaderViewBinding.bind(tripReportHeaderView);

            id = R.id.tripReportListView;
            RecyclerView tripReportListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tripReportListView == null) {
                break missingId;
            }

            return new ActivityTripReportBinding((CoordinatorLayout) rootView,
                    binding_moreOptionsBtmSheet, rootLayout, binding_toolbar, binding_tripReportHeaderView,
                    tripReportListView);
        }
        // With moreOptionsBtmSheet and toolbar present but tripReportHeaderView absent, id holds
        // R.id.tripReportHeaderView and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
