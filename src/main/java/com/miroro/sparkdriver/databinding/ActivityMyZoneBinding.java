/*
 * Binds the zone map screen: a coordinator root holding a map fragment container, a progress bar,
 * a legend button, a location button, and three included layouts for the bottom sheet, the toolbar
 * and an error view. inflate creates the tree and passes it to bind. bind checks the required
 * views one by one and builds the object only when every lookup succeeds; otherwise it throws
 * naming the first ID not found. The root is exposed twice, as rootView and as myZoneRoot.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miroro.sparkdriver.R;

/**
 * All fields are final and set once in the private constructor, so the binding keeps the views it
 * was built with.
 */
public final class ActivityMyZoneBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A nested binding built from the view whose ID is bottom_sheet_map_info_view; the field name
     * differs from the ID.
     */
    @NonNull
    public final BottomsheetHeatmapLocationInfoBinding bottomSheetMapInfoView;

    /**
     * Holds the container view under R.id.googleMapsContainer; which fragment fills it is not set
     * here.
     */
    @NonNull
    public final FragmentContainerView googleMapsContainer;

    @NonNull
    public final ProgressBar heatMapProgressBar;

    @NonNull
    public final MaterialButton legendButton;

    @NonNull
    public final FloatingActionButton myLocationImage;

    /**
     * The same object as rootView; bind takes it from the root instead of looking it up.
     */
    @NonNull
    public final CoordinatorLayout myZoneRoot;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * A nested binding for the included error layout, not the raw view.
     */
    @NonNull
    public final ErrorCommonViewBinding viewHeatMapError;

    private ActivityMyZoneBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BottomsheetHeatmapLocationInfoBinding bottomSheetMapInfoView,
            @NonNull FragmentContainerView googleMapsContainer, @NonNull ProgressBar heatMapProgressBar,
            @NonNull MaterialButton legendButton, @NonNull FloatingActionButton myLocationImage,
            @NonNull CoordinatorLayout myZoneRoot, @NonNull ToolbarBinding toolbar,
            @NonNull ErrorCommonViewBinding viewHeatMapError) {
        this.rootView = rootView;
        this.bottomSheetMapInfoView = bottomSheetMapInfoView;
        this.googleMapsContainer = googleMapsContainer;
        this.heatMapProgressBar = heatMapProgressBar;
        this.legendButton = legendButton;
        this.myLocationImage = myLocationImage;
        this.myZoneRoot = myZoneRoot;
        this.toolbar = toolbar;
        this.viewHeatMapError = viewHeatMapError;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyZoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root, which bind must
        // receive; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_my_zone, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyZoneBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // The first lookup whose result is null breaks out of this block with id set to that
        // view's ID. For example, if the bottom sheet, map container and progress bar are found
        // but legendButton is not, id holds R.id.legendButton and the location button, toolbar and
        // error view are never checked.
        missingId: {
            id = R.id.bottom_sheet_map_info_view;
            View bottomSheetMapInfoView = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_map_info_view);
            if (bottomSheetMapInfoView == null) {
                break missingId;
            }
            // The bottom sheet view is wrapped in its own binding at once, before the other
            // lookups run.
            BottomsheetHeatmapLocationInfoBinding binding_bottomSheetMapInfoView = BottomsheetHeatmapLocationInfoBinding
                    .bind(bottomSheetMapInfoView);

            id = R.id.googleMapsContainer;
            FragmentContainerView googleMapsContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.googleMapsContainer);
            if (googleMapsContainer == null) {
                break missingId;
            }

            id = R.id.heatMapProgressBar;
            ProgressBar heatMapProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.heatMapProgressBar);
            if (heatMapProgressBar == null) {
                break missingId;
            }

            id = R.id.legendButton;
            MaterialButton legendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.legendButton);
            if (legendButton == null) {
                break missingId;
            }

            id = R.id.myLocationImage;
            FloatingActionButton myLocationImage = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.myLocationImage);
            if (myLocationImage == null) {
                break missingId;
            }

            // Assigned from the root with no lookup, so this step cannot break out and id is left
            // unchanged; a root that is not a CoordinatorLayout throws ClassCastException here.
            CoordinatorLayout myZoneRoot = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.viewHeatMapError;
            View viewHeatMapError = ViewBindings.findChildViewById(rootView, R.id.viewHeatMapError);
            if (viewHeatMapError == null) {
                break missingId;
            }
            // The error view is kept as an ErrorCommonViewBinding, so callers reach its inner
            // views through that object.
            ErrorCommonViewBinding binding_viewHeatMapError = ErrorCommonViewBinding.bind(viewHeatMapError);

            // rootView is passed both as the root and as myZoneRoot.
            return new ActivityMyZoneBinding((CoordinatorLayout) rootView, binding_bottomSheetMapInfoView,
                    googleMapsContainer, heatMapProgressBar, legendButton, myLocationImage, myZoneRoot, binding_toolbar,
                    binding_viewHeatMapError);
        }
        // Reached only after a break; the ID is turned into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
