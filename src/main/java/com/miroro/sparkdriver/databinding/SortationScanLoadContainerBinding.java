/*
 * Binds the load-container scan screen's layout, rooted in a CoordinatorLayout, to typed
 * references. inflate creates the tree from the layout resource and passes its root to bind. bind
 * resolves ten required descendants in a fixed order, wrapping three of them in their own
 * bindings, and builds an instance only when all are present. A missing descendant ends the search
 * and raises an exception naming its id, so a partly filled instance is never built.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * Only bind can create an instance; once built, each field refers to the same view for the life of
 * the object.
 */
public final class SortationScanLoadContainerBinding implements ViewBinding {
    /**
     * The root is a CoordinatorLayout; the SwipeRefreshLayout is a separate descendant, exposed as
     * its own field.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ScanAllowCamAccessBinding allowCameraPermissionLayout;
    @NonNull
    public final SortationBarcodeScannerBinding barcodeScannerLayout;
    @NonNull
    public final Guideline camScannerGuideline;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ProgressBar loadingProgressBar;
    /**
     * A nested binding over the view found under the moreOptionsBtmSheet id, not that view itself;
     * that view's children are reached through this object.
     */
    @NonNull
    public final ScanLoadMoreOptionsBinding moreOptionsBtmSheet;
    @NonNull
    public final RecyclerView sortationStopList;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView totalContainersScannedHeadingView;
    @NonNull
    public final TextView totalContainersScannedView;

    /**
     * Arguments are assigned by position, so their order must match the single call in bind; nulls
     * are not checked here because bind has already rejected them.
     */
    private SortationScanLoadContainerBinding(@NonNull CoordinatorLayout rootView, @NonNull ScanAllowCamAccessBinding allowCameraPermissionLayout, @NonNull SortationBarcodeScannerBinding barcodeScannerLayout, @NonNull Guideline camScannerGuideline, @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar loadingProgressBar, @NonNull ScanLoadMoreOptionsBinding moreOptionsBtmSheet, @NonNull RecyclerView sortationStopList, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView totalContainersScannedHeadingView, @NonNull TextView totalContainersScannedView) {
        this.rootView = rootView;
        this.allowCameraPermissionLayout = allowCameraPermissionLayout;
        this.barcodeScannerLayout = barcodeScannerLayout;
        this.camScannerGuideline = camScannerGuideline;
        this.constraintLayout = constraintLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.moreOptionsBtmSheet = moreOptionsBtmSheet;
        this.sortationStopList = sortationStopList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.totalContainersScannedHeadingView = totalContainersScannedHeadingView;
        this.totalContainersScannedView = totalContainersScannedView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SortationScanLoadContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortationScanLoadContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater only for building the root's layout parameters, and
        // attach is always false, so the returned view is the layout's own root, which bind
        // requires.
        View root = inflater.inflate(R.layout.sortation_scan_load_container, parent, false);
        // Passing true needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortationScanLoadContainerBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.allowCameraPermissionLayout;
        // Each lookup searches the descendants of rootView and yields null if the id is absent,
        // which skips every later step and lands on the throw.
        View allowCameraPermissionView = ViewBindings.findChildViewById(rootView, R.id.allowCameraPermissionLayout);
        if (allowCameraPermissionView != null) {
            ScanAllowCamAccessBinding scanAllowCamAccessBinding = ScanAllowCamAccessBinding.bind(allowCameraPermissionView);
            id = R.id.barcodeScannerLayout;
            View barcodeScannerView = ViewBindings.findChildViewById(rootView, R.id.barcodeScannerLayout);
            if (barcodeScannerView != null) {
                SortationBarcodeScannerBinding sortationBarcodeScannerBinding = SortationBarcodeScannerBinding.bind(barcodeScannerView);
                id = R.id.camScannerGuideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.camScannerGuideline);
                if (guideline != null) {
                    id = R.id.constraintLayout;
                    // findChildViewById returns a plain View, so each cast relies on the layout
                    // declaring that class under the id; any other class fails with
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
                    if (constraintLayout != null) {
                        id = R.id.loadingProgressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
                        if (progressBar != null) {
                            id = R.id.moreOptionsBtmSheet;
                            // Kept as a plain View because it is only handed to
                            // ScanLoadMoreOptionsBinding.bind; the instance stores that binding,
                            // not the view.
                            View moreOptionsBtmSheet = ViewBindings.findChildViewById(rootView, R.id.moreOptionsBtmSheet);
                            if (moreOptionsBtmSheet != null) {
                                ScanLoadMoreOptionsBinding scanLoadMoreOptionsBinding = ScanLoadMoreOptionsBinding.bind(moreOptionsBtmSheet);
                                id = R.id.sortationStopList;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.sortationStopList);
                                if (recyclerView != null) {
                                    id = R.id.swipeRefreshLayout;
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                                    if (swipeRefreshLayout != null) {
                                        id = R.id.totalContainersScannedHeadingView;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalContainersScannedHeadingView);
                                        if (textView != null) {
                                            id = R.id.totalContainersScannedView;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalContainersScannedView);
                                            if (textView2 != null) {
                                                // The root is cast to CoordinatorLayout only at this
                                                // point, after all ten lookups succeed; a root of
                                                // another class throws ClassCastException instead of
                                                // the missing-view error.
                                                return new SortationScanLoadContainerBinding((CoordinatorLayout) rootView, scanAllowCamAccessBinding, sortationBarcodeScannerBinding, guideline, constraintLayout, progressBar, scanLoadMoreOptionsBinding, recyclerView, swipeRefreshLayout, textView, textView2);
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
        // id names the lookup that failed. For example, if the first six views are found but
        // sortationStopList is absent, id holds R.id.sortationStopList, and that resource name
        // ends the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
