/*
 * Wraps a layout inflated from R.layout.chaining_trip_details_pick_up_item_view and holds direct
 * references to nine of its child views, so callers can reach them without their own lookups.
 * Either inflate overload creates the view tree and hands it to bind. bind looks up each required
 * child in a fixed order and builds the binding only when every one is present. A caller that
 * already has the inflated view can call bind directly. The binding stores only references, and
 * its fields never change after construction.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class ChainingTripDetailsPickUpItemViewBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It is the same view passed to bind, cast to ConstraintLayout, so
     * bind throws ClassCastException if the layout's root is some other type.
     */
    private final ConstraintLayout rootView;

    public final TextView distance;

    public final View horizontalLineView;

    public final ImageView iconView;

    public final AmountOrderItemView itemCountView;

    public final TripDetailsBaseItemView shoppingEstimationInfo;

    public final TagsContainerView tagsContainer;

    public final TripDetailsBaseItemView tripTimeInfo;

    public final TripDetailsBaseItemView userInfo;

    public final View verticalLineView;

    /**
     * Passes a null parent and false, so the view is created detached and its XML layout params
     * are not resolved against any container.
     */
    public static ChainingTripDetailsPickUpItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChainingTripDetailsPickUpItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater returns the parent
        // rather than the new view when it attaches itself. Adding the view by hand keeps the
        // inflated root as the value passed to bind. When attachToParent is true, parent must be
        // non-null.
        View view = inflater.inflate(R.layout.chaining_trip_details_pick_up_item_view, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ChainingTripDetailsPickUpItemViewBinding(ConstraintLayout rootView, TextView distance,
            View horizontalLineView, ImageView iconView, AmountOrderItemView itemCountView,
            TripDetailsBaseItemView shoppingEstimationInfo, TagsContainerView tagsContainer,
            TripDetailsBaseItemView tripTimeInfo, TripDetailsBaseItemView userInfo, View verticalLineView) {
        this.rootView = rootView;
        this.distance = distance;
        this.horizontalLineView = horizontalLineView;
        this.iconView = iconView;
        this.itemCountView = itemCountView;
        this.shoppingEstimationInfo = shoppingEstimationInfo;
        this.tagsContainer = tagsContainer;
        this.tripTimeInfo = tripTimeInfo;
        this.userInfo = userInfo;
        this.verticalLineView = verticalLineView;
    }

    /**
     * Looks up each required child below view and stops at the first missing one. The nested ifs
     * record that child's ID in i, and the code after the chain turns it into a readable error.
     * For example, if distance and horizontalLineView are found but iconView is not, i becomes
     * R.id.iconView, and no later lookup runs.
     */
    public static ChainingTripDetailsPickUpItemViewBinding bind(View view) {
        // ID of the first required view that could not be found
        int i;
        TextView distance = (TextView) ViewBindings.findChildViewById(view, R.id.distance);
        if (distance != null) {
            View horizontalLineView = ViewBindings.findChildViewById(view, R.id.horizontalLineView);
            if (horizontalLineView != null) {
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconView);
                if (iconView != null) {
                    AmountOrderItemView itemCountView = (AmountOrderItemView) ViewBindings.findChildViewById(view, R.id.itemCountView);
                    if (itemCountView != null) {
                        TripDetailsBaseItemView shoppingEstimationInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.shoppingEstimationInfo);
                        if (shoppingEstimationInfo != null) {
                            TagsContainerView tagsContainer = (TagsContainerView) ViewBindings.findChildViewById(view, R.id.tagsContainer);
                            if (tagsContainer != null) {
                                TripDetailsBaseItemView tripTimeInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.tripTimeInfo);
                                if (tripTimeInfo != null) {
                                    TripDetailsBaseItemView userInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.userInfo);
                                    if (userInfo != null) {
                                        View verticalLineView = ViewBindings.findChildViewById(view, R.id.verticalLineView);
                                        // Reached only when all nine lookups returned non-null
                                        // views. The casts above assume each ID has the declared
                                        // type, and a mismatch fails with ClassCastException
                                        // instead of this error path.
                                        if (verticalLineView != null)
                                            return new ChainingTripDetailsPickUpItemViewBinding((ConstraintLayout)view, distance, horizontalLineView, iconView, itemCountView, shoppingEstimationInfo, tagsContainer, tripTimeInfo, userInfo, verticalLineView);
                                        i = R.id.verticalLineView;
                                    } else {
                                        i = R.id.userInfo;
                                    }
                                } else {
                                    i = R.id.tripTimeInfo;
                                }
                            } else {
                                i = R.id.tagsContainer;
                            }
                        } else {
                            i = R.id.shoppingEstimationInfo;
                        }
                    } else {
                        i = R.id.itemCountView;
                    }
                } else {
                    i = R.id.iconView;
                }
            } else {
                i = R.id.horizontalLineView;
            }
        } else {
            i = R.id.distance;
        }
        // getResourceName gives the package:type/entry form of the ID, so the message names the
        // view rather than a raw integer. In the iconView case the message ends in id/iconView.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
