/*
 * Wraps a layout whose root view is itself a TripPickReadyStatusView and exposes that one view
 * both as the binding root and as statusView. inflate creates the view from the layout resource,
 * adds it to a parent if asked, and passes it to bind. bind only casts the root; it does no child
 * lookups.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripPickReadyStatusView;

public final class TripOrdersToPickupPickReadyStatusListItemBinding implements ViewBinding {
    private final TripPickReadyStatusView rootView;
    /**
     * Always the same object as rootView, because bind passes the one cast view for both
     * constructor arguments.
     */
    public final TripPickReadyStatusView statusView;

    public static TripOrdersToPickupPickReadyStatusListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the view is added afterwards, so viewGroup must then be non-null or addView
     * throws NullPointerException.
     */
    public static TripOrdersToPickupPickReadyStatusListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root rather than viewGroup, which is
        // the view bind expects.
        View inflate = layoutInflater.inflate(R.layout.trip_orders_to_pickup_pick_ready_status_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so if bind throws, the view is already in viewGroup.
        return bind(inflate);
    }

    @Override
    public TripPickReadyStatusView getRoot() {
        return this.rootView;
    }

    private TripOrdersToPickupPickReadyStatusListItemBinding(TripPickReadyStatusView tripPickReadyStatusView, TripPickReadyStatusView tripPickReadyStatusView2) {
        this.rootView = tripPickReadyStatusView;
        this.statusView = tripPickReadyStatusView2;
    }

    public static TripOrdersToPickupPickReadyStatusListItemBinding bind(View view) {
        if (view != null) {
            // The layout root must be a TripPickReadyStatusView; any other type fails this cast
            // with ClassCastException.
            TripPickReadyStatusView tripPickReadyStatusView = (TripPickReadyStatusView) view;
            return new TripOrdersToPickupPickReadyStatusListItemBinding(tripPickReadyStatusView, tripPickReadyStatusView);
        }
        // Reached only for a null view; the message names the root.
        throw new NullPointerException("rootView");
    }
}
