/*
 * Binds a ConstraintLayout root that holds an order status item and a refresh icon. inflate builds
 * the view tree, attaches it if asked, and passes it to bind. bind finds orderStatus and then
 * refreshOrder, and throws naming the first one that is absent. The container field and the root
 * are the same view.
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
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class TripPickupReadyStatusConfirmArrivalBinding implements ViewBinding {
    public final TripDetailsBaseItemView orderStatus;
    /**
     * Same object as rootView, taken from the root rather than found by id.
     */
    public final ConstraintLayout pickReadyStatusContainer;
    private final ConstraintLayout rootView;
    public final ImageView refreshOrder;

    public static TripPickupReadyStatusConfirmArrivalBinding inflate(LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent and without attaching; the caller places
        // getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true viewGroup must be non-null; otherwise it only provides layout params and may
     * be null.
     */
    public static TripPickupReadyStatusConfirmArrivalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_pickup_ready_status_confirm_arrival, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a failure here leaves the view already added to
        // viewGroup.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripPickupReadyStatusConfirmArrivalBinding(ConstraintLayout constraintLayout, TripDetailsBaseItemView tripDetailsBaseItemView, ConstraintLayout constraintLayout2, ImageView imageView) {
        this.rootView = constraintLayout;
        this.orderStatus = tripDetailsBaseItemView;
        this.pickReadyStatusContainer = constraintLayout2;
        this.refreshOrder = imageView;
    }

    public static TripPickupReadyStatusConfirmArrivalBinding bind(View view) {
        // i starts at orderStatus so that if the first lookup fails, the message names that child.
        int i = R.id.orderStatus;
        TripDetailsBaseItemView tripDetailsBaseItemView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.orderStatus);
        if (tripDetailsBaseItemView != null) {
            // The root must be a ConstraintLayout; this cast checks it only once orderStatus has
            // been found.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.refreshOrder;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.refreshOrder);
            if (imageView != null) {
                return new TripPickupReadyStatusConfirmArrivalBinding(constraintLayout, tripDetailsBaseItemView, constraintLayout, imageView);
            }
        }
        // If orderStatus is present but refreshOrder is absent, i is R.id.refreshOrder at this
        // point and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
