/*
 * Binds the sortation_remove_container layout to a swipe refresh container, a text view for a
 * scanned container count and two included sub-layouts, each wrapped in its own nested binding.
 * bind resolves the includes first, passing their roots to LoadingProgressBarBinding.bind and
 * SortationScanLoadRemoveContainerItemBinding.bind, then looks up the two plain views. It builds
 * the instance only when all four are found, and the inflate overloads route their root through
 * the same bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for sortation_remove_container.xml. */
public final class SortationRemoveContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LoadingProgressBarBinding includedProgressBar;
    /**
     * Holds one nested binding for the single view found at stopListItem.
     */
    public final SortationScanLoadRemoveContainerItemBinding stopListItem;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView totalScannedContainerNumberView;

    private SortationRemoveContainerBinding(ConstraintLayout rootView, LoadingProgressBarBinding includedProgressBar, SortationScanLoadRemoveContainerItemBinding stopListItem, SwipeRefreshLayout swipeRefreshLayout, TextView totalScannedContainerNumberView)  {
        this.rootView = rootView;
        this.includedProgressBar = includedProgressBar;
        this.stopListItem = stopListItem;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.totalScannedContainerNumberView = totalScannedContainerNumberView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SortationRemoveContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by addView after inflation rather than by the inflater, so a true flag
     * requires a non-null parent.
     */
    public static SortationRemoveContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sortation_remove_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SortationRemoveContainerBinding bind(View rootView) {
        // The first absent id ends binding with a NullPointerException naming that id's resource.
        // When several views are missing, only the earliest in this order is reported.
        View includedProgressBarView = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
        if (includedProgressBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.includedProgressBar)));
        }
        LoadingProgressBarBinding includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBarView);
        View stopListItemView = ViewBindings.findChildViewById(rootView, R.id.stopListItem);
        if (stopListItemView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.stopListItem)));
        }
        // Failures raised inside either nested bind propagate out of this method before the plain
        // views are looked up.
        SortationScanLoadRemoveContainerItemBinding stopListItem = SortationScanLoadRemoveContainerItemBinding.bind(stopListItemView);
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.swipeRefreshLayout)));
        }
        TextView totalScannedContainerNumberView = ViewBindings.findChildViewById(rootView, R.id.totalScannedContainerNumberView);
        if (totalScannedContainerNumberView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.totalScannedContainerNumberView)));
        }
        // The cast requires a ConstraintLayout root, which getRoot later returns with that type.
        return new SortationRemoveContainerBinding((ConstraintLayout) rootView, includedProgressBar, stopListItem, swipeRefreshLayout, totalScannedContainerNumberView);
    }
}
