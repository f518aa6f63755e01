/*
 * Binds a layout with an icon and a payment status row under a ConstraintLayout root. bind
 * requires both children, looks them up by id in that order, and throws a NullPointerException
 * naming the first one that is absent.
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

public final class TripDetailsPayoutItemViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconView;

    public final TripDetailsBaseItemView tripPaymentStatus;

    private TripDetailsPayoutItemViewBinding(ConstraintLayout rootView, ImageView iconView,
            TripDetailsBaseItemView tripPaymentStatus) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.tripPaymentStatus = tripPaymentStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TripDetailsPayoutItemViewBinding inflate(LayoutInflater inflater) {
        // Inflates detached and without parent layout params; the caller adds the root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static TripDetailsPayoutItemViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent only decides whether addView runs below, so parent must be non-null when
        // it is true.
        View root = inflater.inflate(R.layout.trip_details_payout_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TripDetailsPayoutItemViewBinding bind(View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // id is kept current so the message after the block names the view that was not found.
            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tripPaymentStatus;
            TripDetailsBaseItemView tripPaymentStatus = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
            if (tripPaymentStatus == null) {
                break missingId;
            }

            // A layout whose root is not a ConstraintLayout fails on this cast with a
            // ClassCastException, not with the missing-view message.
            return new TripDetailsPayoutItemViewBinding((ConstraintLayout) rootView, iconView,
                    tripPaymentStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
