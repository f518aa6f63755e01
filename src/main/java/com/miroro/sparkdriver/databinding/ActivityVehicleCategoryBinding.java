/*
 * Binds the activity_vehicle_category layout: a progress bar, a RecyclerView, a save button, a
 * FrameLayout and an included toolbar. inflate builds the view tree and passes its root to bind,
 * which looks up the children one at a time and throws a NullPointerException naming the first
 * missing id. Each plain child is cast to its declared widget class, while the toolbar is wrapped
 * in a ToolbarBinding.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityVehicleCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar addVehicleProgress;

    @NonNull
    public final RecyclerView rvVehicleCategory;

    @NonNull
    public final Button saveButton;

    /**
     * Looked up separately from saveButton, so both this view and the button must carry their own
     * ids in the layout.
     */
    @NonNull
    public final FrameLayout saveButtonContainer;

    @NonNull
    public final ToolbarBinding toolbar;

    private ActivityVehicleCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar addVehicleProgress, @NonNull RecyclerView rvVehicleCategory,
            @NonNull Button saveButton, @NonNull FrameLayout saveButtonContainer,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.addVehicleProgress = addVehicleProgress;
        this.rvVehicleCategory = rvVehicleCategory;
        this.saveButton = saveButton;
        this.saveButtonContainer = saveButtonContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityVehicleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView below attaches the root only when asked, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_vehicle_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehicleCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, addVehicleProgress first. If only saveButton is absent, the
        // first two succeed and id ends as R.id.saveButton.
        missingId: {
            id = R.id.addVehicleProgress;
            ProgressBar addVehicleProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (addVehicleProgress == null) {
                break missingId;
            }

            id = R.id.rvVehicleCategory;
            RecyclerView rvVehicleCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvVehicleCategory == null) {
                break missingId;
            }

            id = R.id.saveButton;
            // Cast to android.widget.Button, so a view with this id of an unrelated class gives
            // ClassCastException instead of the missing-view error.
            Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.saveButtonContainer;
            FrameLayout saveButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (saveButtonContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View and wrapped by ToolbarBinding.bind, whose own checks apply
            // to the included toolbar layout.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            return new ActivityVehicleCategoryBinding((ConstraintLayout) rootView,
                    addVehicleProgress, rvVehicleCategory, saveButton, saveButtonContainer,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind; no public field in this class also holds it.
        return rootView;
    }
}
