/*
 * Gives typed access to the views of the activity_return_scan layout: a button, a list, a nested
 * progress-bar binding and the SwipeRefreshLayout root. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required child by ID and throws on the first one
 * absent, so a binding object only exists with all its references filled.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for activity_return_scan.xml. */
public final class ActivityReturnScanBinding implements ViewBinding {
    /**
     * Same object as swipeRefreshLayout; both come from the one root passed to bind.
     */
    private final SwipeRefreshLayout rootView;
    public final Button completeButton;
    /**
     * A nested binding built over the included view found under R.id.loadingProgressBar, not a
     * plain view.
     */
    public final LoadingProgressBarBinding loadingProgressBar;
    public final RecyclerView returnScanList;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityReturnScanBinding(SwipeRefreshLayout rootView, Button completeButton, LoadingProgressBarBinding loadingProgressBar, RecyclerView returnScanList, SwipeRefreshLayout swipeRefreshLayout)  {
        this.rootView = rootView;
        this.completeButton = completeButton;
        this.loadingProgressBar = loadingProgressBar;
        this.returnScanList = returnScanList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static ActivityReturnScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReturnScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A parent still lends its layout params, and attaching
        // is done below.
        View root = inflater.inflate(R.layout.activity_return_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReturnScanBinding bind(View rootView) {
        Button completeButton = ViewBindings.findChildViewById(rootView, R.id.completeButton);
        if (completeButton == null) {
            // The message carries the full resource name of the absent ID, in package:id/name
            // form. Lookups stop at the first missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.completeButton)));
        }
        View loadingProgressBarView = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
        if (loadingProgressBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loadingProgressBar)));
        }
        LoadingProgressBarBinding loadingProgressBar = LoadingProgressBarBinding.bind(loadingProgressBarView);
        RecyclerView returnScanList = ViewBindings.findChildViewById(rootView, R.id.returnScanList);
        if (returnScanList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.returnScanList)));
        }
        // The root is cast twice, once for getRoot and once for swipeRefreshLayout, so a root that
        // is not a SwipeRefreshLayout fails with ClassCastException here.
        return new ActivityReturnScanBinding((SwipeRefreshLayout) rootView, completeButton, loadingProgressBar, returnScanList, (SwipeRefreshLayout) rootView);
    }
}
