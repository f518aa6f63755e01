/*
 * Wraps the incentive events item, whose one required child is an IncentiveView found under the ID
 * incentiveView. Both inflate routes funnel into bind, so the presence check and root cast run the
 * same way whether the view was inflated here or elsewhere.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IncentiveView;

/** Typed view references for item_incentive_events.xml. */
public final class ItemIncentiveEventsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final IncentiveView incentiveView;

    private ItemIncentiveEventsBinding(ConstraintLayout rootView, IncentiveView incentiveView)  {
        this.rootView = rootView;
        this.incentiveView = incentiveView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemIncentiveEventsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent fails on addView; the single-argument
     * overload avoids this by passing false.
     */
    public static ItemIncentiveEventsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_incentive_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIncentiveEventsBinding bind(View rootView) {
        IncentiveView incentiveView = ViewBindings.findChildViewById(rootView, R.id.incentiveView);
        if (incentiveView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.incentiveView)));
        }
        // Reached only once the IncentiveView was found; the root must be a ConstraintLayout or
        // the cast throws.
        return new ItemIncentiveEventsBinding((ConstraintLayout) rootView, incentiveView);
    }
}
