/*
 * Gives typed access to fragment_delivery_details_summary_freelancer, a NestedScrollView root
 * containing a header view and a RecyclerView of instructions. Both inflate overloads lead to
 * bind. bind checks for the header first and the list second, and throws with the missing id when
 * either is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.ui.DeliveryDetailsHeaderView;

public final class FragmentDeliveryDetailsSummaryFreelancerBinding implements ViewBinding {

    private final NestedScrollView rootView;

    /**
     * The same object as rootView: the root itself is exposed under this name.
     */
    public final NestedScrollView containerView;

    public final DeliveryDetailsHeaderView deliveryDetailsHeader;

    public final RecyclerView instructionList;

    private FragmentDeliveryDetailsSummaryFreelancerBinding(NestedScrollView rootView,
                                                            NestedScrollView containerView, DeliveryDetailsHeaderView deliveryDetailsHeader,
                                                            RecyclerView instructionList) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.deliveryDetailsHeader = deliveryDetailsHeader;
        this.instructionList = instructionList;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentDeliveryDetailsSummaryFreelancerBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; passing false to inflate lets parent
     * supply layout params without the inflater returning the parent.
     */
    public static FragmentDeliveryDetailsSummaryFreelancerBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delivery_details_summary_freelancer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeliveryDetailsSummaryFreelancerBinding bind(View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a NestedScrollView fails here with
            // ClassCastException rather than with the missing-view message.
            NestedScrollView containerView = (NestedScrollView) rootView;
            id = R.id.deliveryDetailsHeader;
            DeliveryDetailsHeaderView deliveryDetailsHeader = (DeliveryDetailsHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsHeader != null) {
                id = R.id.instructionList;
                RecyclerView instructionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                // There are no break statements in this method: a null result falls out of the
                // labelled block to the throw, and id still names the last lookup tried.
                if (instructionList != null) {
                    return new FragmentDeliveryDetailsSummaryFreelancerBinding((NestedScrollView) rootView,
                            containerView, deliveryDetailsHeader, instructionList);
                }
            }
        }
        // Example: if the header is found but the list is missing, id is left at
        // R.id.instructionList.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
