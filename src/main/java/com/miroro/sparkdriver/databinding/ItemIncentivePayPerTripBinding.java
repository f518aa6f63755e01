/*
 * Wraps the pay-per-trip incentive item, exposing its amount TextView beside the root. Every
 * caller path, whether inflate or bind, goes through bind's check that the view with ID
 * incentiveAmountTv exists.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for item_incentive_pay_per_trip.xml. */
public final class ItemIncentivePayPerTripBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView incentiveAmountTv;

    private ItemIncentivePayPerTripBinding(ConstraintLayout rootView, TextView incentiveAmountTv)  {
        this.rootView = rootView;
        this.incentiveAmountTv = incentiveAmountTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemIncentivePayPerTripBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemIncentivePayPerTripBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is only consulted for layout params; attaching, if asked for, happens
        // afterwards with addView.
        View root = inflater.inflate(R.layout.item_incentive_pay_per_trip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIncentivePayPerTripBinding bind(View rootView) {
        // If the view under this ID is not a TextView, the assignment throws ClassCastException
        // before the null check.
        TextView incentiveAmountTv = ViewBindings.findChildViewById(rootView, R.id.incentiveAmountTv);
        if (incentiveAmountTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.incentiveAmountTv)));
        }
        // The cast pins the root type: a layout whose root is another class fails here, after the
        // child check has passed.
        return new ItemIncentivePayPerTripBinding((ConstraintLayout) rootView, incentiveAmountTv);
    }
}
