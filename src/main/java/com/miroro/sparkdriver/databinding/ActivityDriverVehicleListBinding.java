/*
 * Collects the views of a list screen into typed fields. The screen has an add button and its
 * container, an error panel and a toolbar that are themselves bindings, a divider, a constraint
 * group, a list, a text, an image and a progress bar. bind looks up each of the ten children in
 * one fixed chain of null checks and binds the two includes as it reaches them. Only a complete
 * set yields an instance. The first absent child ends the chain in a NullPointerException naming
 * its resource.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityDriverVehicleListBinding implements ViewBinding {
    public final Button addButton;
    public final FrameLayout addVehicleButtonContainer;
    /**
     * Wraps an included layout, so its inner views are reached through NoContentLayoutBinding, not
     * directly.
     */
    public final NoContentLayoutBinding errorContainer;
    /**
     * Typed as plain View because bind never casts the found view; any view type with this id is
     * accepted.
     */
    public final View infoDivider;
    /**
     * A ConstraintLayout Group, which bind finds by id like any other child.
     */
    public final Group primaryVehicleInfoGroup;
    private final ConstraintLayout rootView;
    public final RecyclerView rvDriverVehicles;
    public final TextView textSettingPrimaryVehicle;
    public final ImageView tipsImage;
    /**
     * Another included layout, bound through ToolbarBinding when bind reaches it.
     */
    public final ToolbarBinding toolbar;
    public final ProgressBar vehicleListProgress;

    private ActivityDriverVehicleListBinding(ConstraintLayout rootView2, Button addButton2, FrameLayout addVehicleButtonContainer2, NoContentLayoutBinding errorContainer2, View infoDivider2, Group primaryVehicleInfoGroup2, RecyclerView rvDriverVehicles2, TextView textSettingPrimaryVehicle2, ImageView tipsImage2, ToolbarBinding toolbar2, ProgressBar vehicleListProgress2) {
        this.rootView = rootView2;
        this.addButton = addButton2;
        this.addVehicleButtonContainer = addVehicleButtonContainer2;
        this.errorContainer = errorContainer2;
        this.infoDivider = infoDivider2;
        this.primaryVehicleInfoGroup = primaryVehicleInfoGroup2;
        this.rvDriverVehicles = rvDriverVehicles2;
        this.textSettingPrimaryVehicle = textSettingPrimaryVehicle2;
        this.tipsImage = tipsImage2;
        this.toolbar = toolbar2;
        this.vehicleListProgress = vehicleListProgress2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDriverVehicleListBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActivityDriverVehicleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches. addView below attaches only on request, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_driver_vehicle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDriverVehicleListBinding bind(View rootView2) {
        // i is reassigned before each lookup, so after any null it still holds the failing id for
        // the message at the end.
        int i = R.id.addButton;
        Button addButton2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.addButton);
        if (addButton2 != null) {
            i = R.id.addVehicleButtonContainer;
            FrameLayout addVehicleButtonContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.addVehicleButtonContainer);
            if (addVehicleButtonContainer2 != null) {
                i = R.id.errorContainer;
                View errorContainer2 = ViewBindings.findChildViewById(rootView2, R.id.errorContainer);
                if (errorContainer2 != null) {
                    // The error include is bound at once, before the six later lookups. Any
                    // failure in that nested bind happens before their absence could be reported.
                    NoContentLayoutBinding bind = NoContentLayoutBinding.bind(errorContainer2);
                    i = R.id.infoDivider;
                    // Uncast, so only existence is checked for this child.
                    View infoDivider2 = ViewBindings.findChildViewById(rootView2, R.id.infoDivider);
                    if (infoDivider2 != null) {
                        i = R.id.primaryVehicleInfoGroup;
                        Group primaryVehicleInfoGroup2 = (Group) ViewBindings.findChildViewById(rootView2, R.id.primaryVehicleInfoGroup);
                        if (primaryVehicleInfoGroup2 != null) {
                            i = R.id.rvDriverVehicles;
                            RecyclerView rvDriverVehicles2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rvDriverVehicles);
                            if (rvDriverVehicles2 != null) {
                                i = R.id.textSettingPrimaryVehicle;
                                TextView textSettingPrimaryVehicle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textSettingPrimaryVehicle);
                                if (textSettingPrimaryVehicle2 != null) {
                                    i = R.id.tipsImage;
                                    ImageView tipsImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.tipsImage);
                                    if (tipsImage2 != null) {
                                        i = R.id.toolbar;
                                        View toolbar2 = ViewBindings.findChildViewById(rootView2, R.id.toolbar);
                                        if (toolbar2 != null) {
                                            // Bound before the progress bar lookup, so the
                                            // toolbar's binding is built even when that last
                                            // lookup then fails.
                                            ToolbarBinding bind2 = ToolbarBinding.bind(toolbar2);
                                            i = R.id.vehicleListProgress;
                                            ProgressBar vehicleListProgress2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.vehicleListProgress);
                                            if (vehicleListProgress2 != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all ten lookups pass. A root of another type
                                                // therefore throws ClassCastException only for an
                                                // otherwise complete tree.
                                                return new ActivityDriverVehicleListBinding((ConstraintLayout) rootView2, addButton2, addVehicleButtonContainer2, bind, infoDivider2, primaryVehicleInfoGroup2, rvDriverVehicles2, textSettingPrimaryVehicle2, tipsImage2, bind2, vehicleListProgress2);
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
        // Example: if the first five lookups succeed but rvDriverVehicles is absent, i equals that
        // id and the message names the list, not any later view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
