/*
 * Binds the dock-door scan screen's layout to typed references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required child by id in a
 * fixed order and returns one instance holding them all, or throws with the name of the first
 * absent id. Two of the found views are wrapped in their own binding classes, so callers reach
 * those subtrees through nested bindings. All references are final and set once, so an instance
 * always describes the single tree it was bound from.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

/**
 * Instances come only from bind, since the constructor is private; every public field is a view,
 * or a nested binding, inside the tree that getRoot returns.
 */
public final class SortationScanDockDoorBinding implements ViewBinding {
    /**
     * Kept private and typed as the layout's root class; callers read it through getRoot.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;
    /**
     * Holds a nested binding rather than a view: bind wraps the found child with
     * ScanAllowCamAccessBinding.bind, and its children are reached through this object.
     */
    @NonNull
    public final ScanAllowCamAccessBinding allowCameraPermissionLayout;
    @NonNull
    public final SortationBarcodeScannerBinding barcodeScannerLayout;
    @NonNull
    public final Button btnInsertCode;
    @NonNull
    public final Guideline camScannerGuideline;
    @NonNull
    public final TripDetailsBaseItemView doorInfoView;
    @NonNull
    public final ProgressBar loadingProgressBar;
    @NonNull
    public final TripDetailsBaseItemView pickupTimeInfoView;
    @NonNull
    public final TextView scanDoorInstructionView;

    /**
     * Arguments are assigned by position, so their order must match the call in bind; nothing here
     * checks for null, because bind only calls this once every lookup has succeeded.
     */
    private SortationScanDockDoorBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ScanAllowCamAccessBinding allowCameraPermissionLayout, @NonNull SortationBarcodeScannerBinding barcodeScannerLayout, @NonNull Button btnInsertCode, @NonNull Guideline camScannerGuideline, @NonNull TripDetailsBaseItemView doorInfoView, @NonNull ProgressBar loadingProgressBar, @NonNull TripDetailsBaseItemView pickupTimeInfoView, @NonNull TextView scanDoorInstructionView) {
        this.rootView = rootView;
        this.allowCameraPermissionLayout = allowCameraPermissionLayout;
        this.barcodeScannerLayout = barcodeScannerLayout;
        this.btnInsertCode = btnInsertCode;
        this.camScannerGuideline = camScannerGuideline;
        this.doorInfoView = doorInfoView;
        this.loadingProgressBar = loadingProgressBar;
        this.pickupTimeInfoView = pickupTimeInfoView;
        this.scanDoorInstructionView = scanDoorInstructionView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SortationScanDockDoorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters for the root,
        // and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortationScanDockDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout parameters for the root, and
        // attach is always false; with true, inflate would return parent instead of the layout's
        // root, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.sortation_scan_dock_door, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortationScanDockDoorBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.allowCameraPermissionLayout;
        // findChildViewById searches below rootView, not rootView itself, and returns null when
        // the id is absent; each null falls out of the nested ifs to the throw at the end.
        View allowCameraPermissionView = ViewBindings.findChildViewById(rootView, R.id.allowCameraPermissionLayout);
        if (allowCameraPermissionView != null) {
            ScanAllowCamAccessBinding scanAllowCamAccessBinding = ScanAllowCamAccessBinding.bind(allowCameraPermissionView);
            id = R.id.barcodeScannerLayout;
            View barcodeScannerView = ViewBindings.findChildViewById(rootView, R.id.barcodeScannerLayout);
            if (barcodeScannerView != null) {
                SortationBarcodeScannerBinding sortationBarcodeScannerBinding = SortationBarcodeScannerBinding.bind(barcodeScannerView);
                id = R.id.btnInsertCode;
                Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btnInsertCode);
                if (button != null) {
                    id = R.id.camScannerGuideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.camScannerGuideline);
                    if (guideline != null) {
                        id = R.id.doorInfoView;
                        TripDetailsBaseItemView tripDetailsBaseItemView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, R.id.doorInfoView);
                        if (tripDetailsBaseItemView != null) {
                            id = R.id.loadingProgressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
                            if (progressBar != null) {
                                id = R.id.pickupTimeInfoView;
                                TripDetailsBaseItemView tripDetailsBaseItemView2 = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, R.id.pickupTimeInfoView);
                                if (tripDetailsBaseItemView2 != null) {
                                    id = R.id.scanDoorInstructionView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.scanDoorInstructionView);
                                    if (textView != null) {
                                        // The root is cast only after every child is found; a root
                                        // that is not a SwipeRefreshLayout fails here with
                                        // ClassCastException rather than the missing-view error.
                                        return new SortationScanDockDoorBinding((SwipeRefreshLayout) rootView, scanAllowCamAccessBinding, sortationBarcodeScannerBinding, button, guideline, tripDetailsBaseItemView, progressBar, tripDetailsBaseItemView2, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still holding that lookup's id. For
        // example, if the first two views are found but btnInsertCode is not, the message names
        // btnInsertCode's resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
