/*
 * Gives typed access to the views of the fragment_delivery_details layout, so callers do not have
 * to repeat id lookups. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an existing root to bind; both paths end in bind. bind looks up each required child by id
 * in a fixed order and either returns a fully populated instance or throws naming the first id it
 * could not find. Two child sections are wrapped in their own binding objects built from the found
 * views. Every field is final and set once by the private constructor, so an instance never
 * changes after bind returns.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SparkViewPager;

public final class FragmentDeliveryDetailsBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot; deliveryDetailsRoot refers to this same object.
     */
    private final ConstraintLayout rootView;

    public final Button customerSignatureButton;

    public final ConstraintLayout deliveryDetailsRoot;

    public final TabLayout deliveryTabs;

    public final SparkViewPager deliveryViewPager;

    /**
     * Built by passing the child view with id includedBottomSheet to
     * DeliveryDetailsButtonBottomSheetBinding.bind.
     */
    public final DeliveryDetailsButtonBottomSheetBinding includedBottomSheet;

    public final LoadingProgressBarBinding includedProgressBar;

    public final ConstraintLayout layoutDeliveryDetails;

    /**
     * Private so that instances come only from bind, which has already checked that every view
     * argument is non-null.
     */
    private FragmentDeliveryDetailsBinding(ConstraintLayout rootView,
                                           Button customerSignatureButton, ConstraintLayout deliveryDetailsRoot,
                                           TabLayout deliveryTabs, SparkViewPager deliveryViewPager,
                                           DeliveryDetailsButtonBottomSheetBinding includedBottomSheet,
                                           LoadingProgressBarBinding includedProgressBar,
                                           ConstraintLayout layoutDeliveryDetails) {
        this.rootView = rootView;
        this.customerSignatureButton = customerSignatureButton;
        this.deliveryDetailsRoot = deliveryDetailsRoot;
        this.deliveryTabs = deliveryTabs;
        this.deliveryViewPager = deliveryViewPager;
        this.includedBottomSheet = includedBottomSheet;
        this.includedProgressBar = includedProgressBar;
        this.layoutDeliveryDetails = layoutDeliveryDetails;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * container.
     */
    public static FragmentDeliveryDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static FragmentDeliveryDetailsBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflater uses parent only to build layout
        // params. Inflating with true would return the parent instead of the inflated root, and
        // bind needs that root.
        View root = inflater.inflate(R.layout.fragment_delivery_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing these children; any other root type fails
     * with ClassCastException at the cast below.
     */
    public static FragmentDeliveryDetailsBinding bind(View rootView) {
        // Holds the id currently being looked up, so when a lookup returns null, the break leaves
        // id naming that view for the exception message.
        int id;
        missingId: {
            id = R.id.customerSignatureButton;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when none has the id.
            Button customerSignatureButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (customerSignatureButton != null) {
                // The root serves as its own deliveryDetailsRoot, so no lookup and no id are
                // recorded for it.
                ConstraintLayout deliveryDetailsRoot = (ConstraintLayout) rootView;
                id = R.id.deliveryTabs;
                TabLayout deliveryTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                if (deliveryTabs != null) {
                    id = R.id.deliveryViewPager;
                    SparkViewPager deliveryViewPager = (SparkViewPager) ViewBindings.findChildViewById(rootView, id);
                    if (deliveryViewPager != null) {
                        id = R.id.includedBottomSheet;
                        View includedBottomSheet = ViewBindings.findChildViewById(rootView, id);
                        if (includedBottomSheet != null) {
                            DeliveryDetailsButtonBottomSheetBinding binding_includedBottomSheet = DeliveryDetailsButtonBottomSheetBinding.bind(includedBottomSheet);
                            id = R.id.includedProgressBar;
                            View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
                            if (includedProgressBar != null) {
                                LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);
                                id = R.id.layoutDeliveryDetails;
                                ConstraintLayout layoutDeliveryDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutDeliveryDetails != null) {
                                    // Reached only when all six lookups succeed; the root is
                                    // passed twice, as rootView and as deliveryDetailsRoot.
                                    return new FragmentDeliveryDetailsBinding((ConstraintLayout) rootView, customerSignatureButton, deliveryDetailsRoot, deliveryTabs, deliveryViewPager, binding_includedBottomSheet, binding_includedProgressBar, layoutDeliveryDetails);
                                }
                                // Each break skips the remaining nested checks and goes straight
                                // to the throw, with id still set to the view that was just
                                // missed.
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Example: if customerSignatureButton and deliveryTabs are found but deliveryViewPager is
        // not, id is R.id.deliveryViewPager, and getResourceName turns it into the full
        // package:id/name string shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
