/*
 * Binds the sortation_manifest_review layout, rooted in a CoordinatorLayout, to its stop list,
 * swipe refresh container, trip status text and two included sub-layouts. The includes are not
 * stored as plain views: bind finds each include's root by id and hands it to
 * LoadingProgressBarBinding.bind or ScanLoadMoreOptionsBinding.bind, so their contents are reached
 * through nested binding objects. Both inflate overloads pass through bind, and the private
 * constructor runs only after all five lookups succeed.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for sortation_manifest_review.xml. */
public final class SortationManifestReviewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    /**
     * Nested binding for the include found under includedProgressBar; reach its child views
     * through this object.
     */
    public final LoadingProgressBarBinding includedProgressBar;
    public final ScanLoadMoreOptionsBinding moreOptionsBtmSheet;
    public final RecyclerView sortationStopList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tripStatusView;

    private SortationManifestReviewBinding(CoordinatorLayout rootView, LoadingProgressBarBinding includedProgressBar, ScanLoadMoreOptionsBinding moreOptionsBtmSheet, RecyclerView sortationStopList, SwipeRefreshLayout swipeRefreshLayout, TextView tripStatusView)  {
        this.rootView = rootView;
        this.includedProgressBar = includedProgressBar;
        this.moreOptionsBtmSheet = moreOptionsBtmSheet;
        this.sortationStopList = sortationStopList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tripStatusView = tripStatusView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SortationManifestReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attachment off, so the inflater can apply the root's layout
     * parameters against it without adding it. addView below attaches only on request, and a null
     * parent with a true flag throws there.
     */
    public static SortationManifestReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sortation_manifest_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SortationManifestReviewBinding bind(View rootView) {
        // Lookups run in this fixed order and stop at the first absent id. A layout lacking both
        // the progress bar include and the stop list reports only includedProgressBar in the
        // exception message.
        View includedProgressBarView = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
        if (includedProgressBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.includedProgressBar)));
        }
        // Anything the nested bind throws propagates from here before the remaining ids are
        // checked.
        LoadingProgressBarBinding includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBarView);
        View moreOptionsBtmSheetView = ViewBindings.findChildViewById(rootView, R.id.moreOptionsBtmSheet);
        if (moreOptionsBtmSheetView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.moreOptionsBtmSheet)));
        }
        ScanLoadMoreOptionsBinding moreOptionsBtmSheet = ScanLoadMoreOptionsBinding.bind(moreOptionsBtmSheetView);
        RecyclerView sortationStopList = ViewBindings.findChildViewById(rootView, R.id.sortationStopList);
        if (sortationStopList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sortationStopList)));
        }
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.swipeRefreshLayout)));
        }
        TextView tripStatusView = ViewBindings.findChildViewById(rootView, R.id.tripStatusView);
        if (tripStatusView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tripStatusView)));
        }
        // The root must itself be a CoordinatorLayout; any other type throws ClassCastException,
        // and only after every child lookup has passed.
        return new SortationManifestReviewBinding((CoordinatorLayout) rootView, includedProgressBar, moreOptionsBtmSheet, sortationStopList, swipeRefreshLayout, tripStatusView);
    }
}
