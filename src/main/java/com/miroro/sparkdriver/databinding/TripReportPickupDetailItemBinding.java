/*
 * Binds the trip report pickup detail item layout: a ConstraintLayout root holding three
 * TripDetailsBaseItemView rows, an icon, an address TextView and a vertical line view. inflate
 * creates the tree, attaches it only on request, and then calls bind. bind looks up the six
 * children in a fixed order and returns a binding only when each one is found. The first absent
 * child stops the chain, and its id name goes into the NullPointerException message.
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
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class TripReportPickupDetailItemBinding implements ViewBinding {
    /**
     * Three fields share the type TripDetailsBaseItemView, and each is bound to its own id in
     * bind.
     */
    public final TripDetailsBaseItemView accessCodeInfoView;
    public final TripDetailsBaseItemView dockDoorInfoView;
    public final ImageView iconView;
    public final TextView pickupAddressView;
    public final TripDetailsBaseItemView pickupDetailsView;
    private final ConstraintLayout rootView;
    /**
     * A plain View: it is found by id only, and no particular widget type is required.
     */
    public final View verticalLineView;

    public static TripReportPickupDetailItemBinding inflate(LayoutInflater layoutInflater) {
        // Same as inflating with a null parent and not attaching.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating unattached keeps the return value the inflated root; attaching happens only
     * through addView when attachToParent is true, which needs a non-null viewGroup.
     */
    public static TripReportPickupDetailItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_report_pickup_detail_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so if bind fails, the inflated view stays in viewGroup.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Three TripDetailsBaseItemView parameters sit in adjacent positions. Their order must follow
     * the call in bind, or the rows would be swapped with no compile error.
     */
    private TripReportPickupDetailItemBinding(ConstraintLayout constraintLayout, TripDetailsBaseItemView tripDetailsBaseItemView, TripDetailsBaseItemView tripDetailsBaseItemView2, ImageView imageView, TextView textView, TripDetailsBaseItemView tripDetailsBaseItemView3, View view) {
        this.rootView = constraintLayout;
        this.accessCodeInfoView = tripDetailsBaseItemView;
        this.dockDoorInfoView = tripDetailsBaseItemView2;
        this.iconView = imageView;
        this.pickupAddressView = textView;
        this.pickupDetailsView = tripDetailsBaseItemView3;
        this.verticalLineView = view;
    }

    public static TripReportPickupDetailItemBinding bind(View view) {
        // i is set before each lookup, so it names whichever child was being sought when the chain
        // stopped.
        int i = R.id.accessCodeInfoView;
        TripDetailsBaseItemView tripDetailsBaseItemView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.accessCodeInfoView);
        if (tripDetailsBaseItemView != null) {
            i = R.id.dockDoorInfoView;
            TripDetailsBaseItemView tripDetailsBaseItemView2 = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.dockDoorInfoView);
            if (tripDetailsBaseItemView2 != null) {
                i = R.id.iconView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconView);
                if (imageView != null) {
                    i = R.id.pickupAddressView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.pickupAddressView);
                    if (textView != null) {
                        i = R.id.pickupDetailsView;
                        // This fifth lookup runs only if the access code, dock door, icon and
                        // address children were all found.
                        TripDetailsBaseItemView tripDetailsBaseItemView3 = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.pickupDetailsView);
                        if (tripDetailsBaseItemView3 != null) {
                            i = R.id.verticalLineView;
                            View verticalLineView = ViewBindings.findChildViewById(view, R.id.verticalLineView);
                            if (verticalLineView != null) {
                                // The root is cast only here, after all six children are found.
                                return new TripReportPickupDetailItemBinding((ConstraintLayout) view, tripDetailsBaseItemView, tripDetailsBaseItemView2, imageView, textView, tripDetailsBaseItemView3, verticalLineView);
                            }
                        }
                    }
                }
            }
        }
        // Example: with verticalLineView absent and every other child present, i is
        // R.id.verticalLineView and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
