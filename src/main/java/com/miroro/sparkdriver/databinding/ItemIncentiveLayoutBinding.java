/*
 * Wraps the incentive layout item, whose one required child is an IncentiveView. inflate creates
 * the tree and hands it to bind, the one place that resolves and checks that child.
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

/** Typed view references for item_incentive_layout.xml. */
public final class ItemIncentiveLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Same view class as in the events item, but looked up under incentiveViewItem, so a layout
     * that only uses the ID incentiveView fails bind here.
     */
    public final IncentiveView incentiveViewItem;

    private ItemIncentiveLayoutBinding(ConstraintLayout rootView, IncentiveView incentiveViewItem)  {
        this.rootView = rootView;
        this.incentiveViewItem = incentiveViewItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemIncentiveLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemIncentiveLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand when asked, so bind always gets the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_incentive_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIncentiveLayoutBinding bind(View rootView) {
        // A missing view throws NullPointerException with the ID's resource name, so construction
        // never sees a null.
        IncentiveView incentiveViewItem = ViewBindings.findChildViewById(rootView, R.id.incentiveViewItem);
        if (incentiveViewItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.incentiveViewItem)));
        }
        return new ItemIncentiveLayoutBinding((ConstraintLayout) rootView, incentiveViewItem);
    }
}
