/*
 * Binds the pickup items checklist layout and exposes the no-content include, the product list and
 * the progress bar include as typed fields. bind checks the three children in order and throws,
 * naming the first one that is missing. The inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and then call bind. The root ConstraintLayout serves as both
 * rootView and deliveryDetailsRoot.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentPickupItemsOrderDetailsChecklistBinding implements ViewBinding {
    public final ConstraintLayout deliveryDetailsRoot;

    public final NoContentLayoutBinding noContentView;

    public final RecyclerView productList;

    public final LoadingProgressBarBinding progressBar;

    private final ConstraintLayout rootView;

    private FragmentPickupItemsOrderDetailsChecklistBinding(ConstraintLayout rootView, ConstraintLayout deliveryDetailsRoot,
            NoContentLayoutBinding noContentView, RecyclerView productList, LoadingProgressBarBinding progressBar) {
        this.rootView = rootView;
        this.deliveryDetailsRoot = deliveryDetailsRoot;
        this.noContentView = noContentView;
        this.productList = productList;
        this.progressBar = progressBar;
    }

    /**
     * The root is cast first, so a root that is not a ConstraintLayout fails with
     * ClassCastException before any child lookup runs.
     */
    public static FragmentPickupItemsOrderDetailsChecklistBinding bind(View rootView) {
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.noContentView;
        View noContentView = ViewBindings.findChildViewById(rootView, R.id.noContentView);
        if (noContentView != null) {
            NoContentLayoutBinding bind = NoContentLayoutBinding.bind(noContentView);
            int id2 = R.id.productList;
            RecyclerView productList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.productList);
            if (productList != null) {
                id2 = R.id.progressBar;
                View progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                if (progressBar != null) {
                    // constraintLayout is passed twice because the layout root is also the view
                    // exposed as deliveryDetailsRoot. The progress bar include is wrapped only
                    // after it is known to exist.
                    return new FragmentPickupItemsOrderDetailsChecklistBinding(constraintLayout, constraintLayout, bind, productList, LoadingProgressBarBinding.bind(progressBar));
                }
                // Both inner throws use id2, which holds productList or progressBar depending on
                // which lookup returned null. The outer throw uses id, which holds noContentView.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentPickupItemsOrderDetailsChecklistBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentPickupItemsOrderDetailsChecklistBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_pickup_items_order_details_checklist, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
