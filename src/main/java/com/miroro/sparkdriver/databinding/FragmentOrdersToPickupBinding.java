/*
 * Wraps the inflated orders-to-pickup layout so callers get typed references to its bottom sheet
 * include, guideline, progress bar include, order list, scan button and swipe button instead of
 * looking them up. Both inflate overloads inflate the layout resource unattached, optionally add
 * it to the parent, and hand it to bind. bind resolves each child by ID in a fixed order and
 * either builds the holder or throws. The root view doubles as rootLayout, so those two fields
 * point at the same ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class FragmentOrdersToPickupBinding implements ViewBinding {
    /**
     * Wrapped by its own binding class, which is built from the included child view found under
     * bottom_sheet_include.
     */
    public final OrdersToPickupButtonBottomSheetBinding bottomSheetInclude;

    public final Guideline guideline6;

    public final LoadingProgressBarBinding includedProgressBar;

    public final RecyclerView orderList;

    public final ConstraintLayout rootLayout;

    public final IconButton scanButton;

    public final SwipeButton swipeButton;

    /**
     * Returned by getRoot, and holds the same instance as rootLayout.
     */
    private final ConstraintLayout rootView;

    private FragmentOrdersToPickupBinding(ConstraintLayout rootView, OrdersToPickupButtonBottomSheetBinding bottomSheetInclude,
            Guideline guideline6, LoadingProgressBarBinding includedProgressBar, RecyclerView orderList,
            ConstraintLayout rootLayout, IconButton scanButton, SwipeButton swipeButton) {
        this.rootView = rootView;
        this.bottomSheetInclude = bottomSheetInclude;
        this.guideline6 = guideline6;
        this.includedProgressBar = includedProgressBar;
        this.orderList = orderList;
        this.rootLayout = rootLayout;
        this.scanButton = scanButton;
        this.swipeButton = swipeButton;
    }

    /**
     * Each lookup runs only if the one before it succeeded, so the first null stops the chain and
     * the throw reports that view's resource name. The root must be a ConstraintLayout and each
     * child must have its cast type, otherwise a ClassCastException is thrown instead.
     */
    public static FragmentOrdersToPickupBinding bind(View rootView) {
        int id = R.id.bottom_sheet_include;
        View bottomSheetInclude = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_include);
        if (bottomSheetInclude != null) {
            OrdersToPickupButtonBottomSheetBinding bind = OrdersToPickupButtonBottomSheetBinding.bind(bottomSheetInclude);
            int id2 = R.id.guideline6;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline6);
            if (guideline != null) {
                // id2 is overwritten just before each lookup, so it names the view being searched
                // for when a null appears. For example, with order_list absent, the message ends
                // in :id/order_list.
                id2 = R.id.includedProgressBar;
                View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
                if (includedProgressBar != null) {
                    LoadingProgressBarBinding bind2 = LoadingProgressBarBinding.bind(includedProgressBar);
                    id2 = R.id.order_list;
                    RecyclerView orderList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.order_list);
                    if (orderList != null) {
                        // No lookup is needed for rootLayout because the layout's root fills that
                        // role, so this cast is its only check.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        id2 = R.id.scanButton;
                        IconButton scanButton = (IconButton) ViewBindings.findChildViewById(rootView, R.id.scanButton);
                        if (scanButton != null) {
                            id2 = R.id.swipe_button;
                            SwipeButton swipeButton = (SwipeButton) ViewBindings.findChildViewById(rootView, R.id.swipe_button);
                            if (swipeButton != null) {
                                return new FragmentOrdersToPickupBinding((ConstraintLayout) rootView, bind, guideline, bind2, orderList, rootLayout, scanButton, swipeButton);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        // Reached only when the bottom sheet include itself is missing, so id still holds
        // bottom_sheet_include.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentOrdersToPickupBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is left unattached and gets no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentOrdersToPickupBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToParent false lets the inflater derive layout params from
        // the parent without attaching. Attaching is done separately, so bind always receives the
        // inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_orders_to_pickup, parent, false);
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
