/*
 * Binds the trip details item layout that shows order, time, status and tripOsnInfo rows, along
 * with tags, an icon and a vertical line. bind looks up the seven children by id in field order
 * and casts each to its expected type. It builds the binding only when all seven are found; the
 * first missing one ends the lookups with a NullPointerException naming its id. The inflate
 * overloads only create the view tree and defer to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;
import com.miroro.sparkdriver.ui.view.TripDetailsStatusView;

public final class TripDetailsOsnItemViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconView;

    public final TagsContainerView tagsContainer;

    /**
     * Three fields share the TripDetailsBaseItemView type and differ only in the id they are found
     * under.
     */
    public final TripDetailsBaseItemView tripOrderInfo;

    public final TripDetailsBaseItemView tripOsnInfo;

    /**
     * This is a different view type from the other info rows, so the layout must declare that
     * class for tripStatusInfo or the cast in bind fails.
     */
    public final TripDetailsStatusView tripStatusInfo;

    public final TripDetailsBaseItemView tripTimeInfo;

    /**
     * Held as a plain View, so any view class under that id satisfies bind.
     */
    public final View verticalLineView;

    private TripDetailsOsnItemViewBinding(ConstraintLayout rootView, ImageView iconView,
            TagsContainerView tagsContainer, TripDetailsBaseItemView tripOrderInfo,
            TripDetailsBaseItemView tripOsnInfo, TripDetailsStatusView tripStatusInfo,
            TripDetailsBaseItemView tripTimeInfo, View verticalLineView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.tagsContainer = tagsContainer;
        this.tripOrderInfo = tripOrderInfo;
        this.tripOsnInfo = tripOsnInfo;
        this.tripStatusInfo = tripStatusInfo;
        this.tripTimeInfo = tripTimeInfo;
        this.verticalLineView = verticalLineView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TripDetailsOsnItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TripDetailsOsnItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to addView below, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.trip_details_osn_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TripDetailsOsnItemViewBinding bind(View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        // A null from any lookup breaks out to the error path after this block.
        missingId: {
            // id is set first so that, if tagsContainer were missing, id would still hold
            // R.id.tagsContainer when the break lands below, even though iconView was found.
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

            id = R.id.tripOrderInfo;
            TripDetailsBaseItemView tripOrderInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
            if (tripOrderInfo == null) {
                break missingId;
            }

            id = R.id.tripOsnInfo;
            TripDetailsBaseItemView tripOsnInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
            if (tripOsnInfo == null) {
                break missingId;
            }

            id = R.id.tripStatusInfo;
            TripDetailsStatusView tripStatusInfo = (TripDetailsStatusView) ViewBindings.findChildViewById(rootView, id);
            if (tripStatusInfo == null) {
                break missingId;
            }

            id = R.id.tripTimeInfo;
            TripDetailsBaseItemView tripTimeInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
            if (tripTimeInfo == null) {
                break missingId;
            }

            id = R.id.verticalLineView;
            View verticalLineView = ViewBindings.findChildViewById(rootView, id);
            if (verticalLineView == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null views.
            return new TripDetailsOsnItemViewBinding((ConstraintLayout) rootView, iconView,
                    tagsContainer, tripOrderInfo, tripOsnInfo, tripStatusInfo,
                    tripTimeInfo, verticalLineView);
        }
        // Converts the int id to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
