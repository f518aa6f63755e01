/*
 * Binds a ConstraintLayout root that holds two dashed dividers, an order status item and a refresh
 * icon. inflate creates the view, attaches it if asked, and then calls bind. bind resolves the
 * four children in the order dashedDividerBtm, dashedDividerTop, orderStatus, refreshOrder and
 * fails at the first one absent. The binding keeps only these references and no other state.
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

public final class TripPickupReadyStatusBinding implements ViewBinding {
    public final View dashedDividerBtm;
    public final View dashedDividerTop;
    public final TripDetailsBaseItemView orderStatus;
    /**
     * Not looked up separately: it is the root itself, so it is always identical to rootView.
     */
    public final ConstraintLayout pickReadyStatusContainer;
    private final ConstraintLayout rootView;
    public final ImageView refreshOrder;

    public static TripPickupReadyStatusBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup only supplies layout params during inflation; when attachToParent is true it must be non-null
     * for addView.
     */
    public static TripPickupReadyStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Because attachToRoot is false, the returned view is the inflated root and not viewGroup,
        // which is what bind needs.
        View inflate = layoutInflater.inflate(R.layout.trip_pickup_ready_status, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Argument order must match the call in bind. The two View parameters share a type, and so do
     * the two ConstraintLayout ones, so swapping either pair would still compile but wire the
     * wrong fields.
     */
    private TripPickupReadyStatusBinding(ConstraintLayout constraintLayout, View view, View view2, TripDetailsBaseItemView tripDetailsBaseItemView, ConstraintLayout constraintLayout2, ImageView imageView) {
        this.rootView = constraintLayout;
        this.dashedDividerBtm = view;
        this.dashedDividerTop = view2;
        this.orderStatus = tripDetailsBaseItemView;
        this.pickReadyStatusContainer = constraintLayout2;
        this.refreshOrder = imageView;
    }

    public static TripPickupReadyStatusBinding bind(View view) {
        int i = R.id.dashedDividerBtm;
        // Each lookup is guarded before the next one, so later children are searched only when the
        // earlier ones exist.
        View dashedDividerBtm = ViewBindings.findChildViewById(view, R.id.dashedDividerBtm);
        if (dashedDividerBtm != null) {
            i = R.id.dashedDividerTop;
            View dashedDividerTop = ViewBindings.findChildViewById(view, R.id.dashedDividerTop);
            if (dashedDividerTop != null) {
                i = R.id.orderStatus;
                TripDetailsBaseItemView tripDetailsBaseItemView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.orderStatus);
                if (tripDetailsBaseItemView != null) {
                    // Cast only after orderStatus is found. A root that is not a ConstraintLayout
                    // throws ClassCastException here instead of the missing-view error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.refreshOrder;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.refreshOrder);
                    if (imageView != null) {
                        return new TripPickupReadyStatusBinding(constraintLayout, dashedDividerBtm, dashedDividerTop, tripDetailsBaseItemView, constraintLayout, imageView);
                    }
                }
            }
        }
        // i holds the id of the first lookup that returned null, for example R.id.orderStatus when
        // only that child is missing. getResourceName turns it into the full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
