/*
 * Binds the pick-up item layout: distance text, icon, tags container, time and user info rows, and
 * a vertical line. bind looks each one up by id in field order and casts it. It constructs the
 * binding only when all six exist; otherwise it throws a NullPointerException naming the first id
 * that was not found. Both inflate overloads build the tree and then delegate to bind.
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
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class TripDetailsPickUpItemViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView distance;

    public final ImageView iconView;

    public final TagsContainerView tagsContainer;

    /**
     * tripTimeInfo and userInfo share TripDetailsBaseItemView and are told apart only by their
     * ids.
     */
    public final TripDetailsBaseItemView tripTimeInfo;

    public final TripDetailsBaseItemView userInfo;

    /**
     * Held as a plain View, so any view type under that id passes bind.
     */
    public final View verticalLineView;

    private TripDetailsPickUpItemViewBinding(ConstraintLayout rootView, TextView distance,
            ImageView iconView, TagsContainerView tagsContainer,
            TripDetailsBaseItemView tripTimeInfo, TripDetailsBaseItemView userInfo,
            View verticalLineView) {
        this.rootView = rootView;
        this.distance = distance;
        this.iconView = iconView;
        this.tagsContainer = tagsContainer;
        this.tripTimeInfo = tripTimeInfo;
        this.userInfo = userInfo;
        this.verticalLineView = verticalLineView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TripDetailsPickUpItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TripDetailsPickUpItemViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching is done by addView below, so a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.trip_details_pick_up_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TripDetailsPickUpItemViewBinding bind(View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out here to the error path; the return inside runs only after
        // all six succeed.
        missingId: {
            // id is updated before each lookup. If, for example, userInfo is missing, the first
            // four lookups succeed, id holds R.id.userInfo, and verticalLineView is never looked
            // up.
            id = R.id.distance;
            TextView distance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tagsContainer;
            TagsContainerView tagsContainer = (TagsContainerView) ViewBindings.findChildViewById(rootView, id);
            if (tagsContainer == null) {
                break missingId;
            }

            id = R.id.tripTimeInfo;
            TripDetailsBaseItemView tripTimeInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
            if (tripTimeInfo == null) {
                break missingId;
            }

            id = R.id.userInfo;
            TripDetailsBaseItemView userInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            id = R.id.verticalLineView;
            View verticalLineView = ViewBindings.findChildViewById(rootView, id);
            if (verticalLineView == null) {
                break missingId;
            }

            return new TripDetailsPickUpItemViewBinding((ConstraintLayout) rootView, distance,
                    iconView, tagsContainer, tripTimeInfo, userInfo, verticalLineView);
        }
        // Gives the full resource name of that id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
