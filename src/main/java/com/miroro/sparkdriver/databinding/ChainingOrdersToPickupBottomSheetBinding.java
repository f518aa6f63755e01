/*
 * Binds the bottom sheet layout for chaining orders to pickup: a LinearLayout root, exposed as
 * getRoot() and ordersBottomSheetRootView, plus six required descendants, including a SwipeButton
 * and an IconButton. Either inflate overload inflates the layout and passes the root to bind. bind
 * checks cantPickupButton, collapsedHeadingView, confirmPickupButton, expandedHeadingView,
 * otherOptionsSheetHandle and pickupNotesButton in that order, and throws on the first one that is
 * absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class ChainingOrdersToPickupBottomSheetBinding implements ViewBinding {
    public final MaterialButton cantPickupButton;
    public final TextView collapsedHeadingView;
    public final SwipeButton confirmPickupButton;
    public final TextView expandedHeadingView;
    public final LinearLayout ordersBottomSheetRootView;
    public final View otherOptionsSheetHandle;
    public final IconButton pickupNotesButton;
    private final LinearLayout rootView;

    /**
     * A null parent means the root gets no parent-derived layout params and is not attached; the
     * caller must add it to a container itself.
     */
    public static ChainingOrdersToPickupBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChainingOrdersToPickupBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.chaining_orders_to_pickup_bottom_sheet, viewGroup, false);
        // Attaching happens after inflation, so the view handed to bind is the layout root itself,
        // not the parent that the inflater would return when attaching.
        if (attachToRoot) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ChainingOrdersToPickupBottomSheetBinding(LinearLayout rootView, MaterialButton cantPickupButton, TextView collapsedHeadingView, SwipeButton confirmPickupButton, TextView expandedHeadingView, LinearLayout ordersBottomSheetRootView, View otherOptionsSheetHandle, IconButton pickupNotesButton) {
        this.rootView = rootView;
        this.cantPickupButton = cantPickupButton;
        this.collapsedHeadingView = collapsedHeadingView;
        this.confirmPickupButton = confirmPickupButton;
        this.expandedHeadingView = expandedHeadingView;
        this.ordersBottomSheetRootView = ordersBottomSheetRootView;
        this.otherOptionsSheetHandle = otherOptionsSheetHandle;
        this.pickupNotesButton = pickupNotesButton;
    }

    public static ChainingOrdersToPickupBottomSheetBinding bind(View rootView) {
        // i follows the lookup order. For example, if collapsedHeadingView is found but
        // confirmPickupButton is not, i holds R.id.confirmPickupButton and the message ends with
        // its resource name, of the form package:id/confirmPickupButton.
        int i = R.id.cantPickupButton;
        MaterialButton cantPickupButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.cantPickupButton);
        if (cantPickupButton != null) {
            i = R.id.collapsedHeadingView;
            TextView collapsedHeadingView = (TextView) ViewBindings.findChildViewById(rootView, R.id.collapsedHeadingView);
            if (collapsedHeadingView != null) {
                i = R.id.confirmPickupButton;
                // The direct casts to SwipeButton here and to IconButton below mean that a view
                // with the ID but of another class throws ClassCastException instead of the
                // missing-view NullPointerException.
                SwipeButton confirmPickupButton = (SwipeButton) ViewBindings.findChildViewById(rootView, R.id.confirmPickupButton);
                if (confirmPickupButton != null) {
                    i = R.id.expandedHeadingView;
                    TextView expandedHeadingView = (TextView) ViewBindings.findChildViewById(rootView, R.id.expandedHeadingView);
                    if (expandedHeadingView != null) {
                        // The root is cast only after the first four lookups succeed, so a root
                        // that is not a LinearLayout fails here before otherOptionsSheetHandle is
                        // checked.
                        LinearLayout ordersBottomSheetRootView = (LinearLayout) rootView;
                        i = R.id.otherOptionsSheetHandle;
                        // The handle is held as a plain View, so any view type with this ID
                        // passes.
                        View otherOptionsSheetHandle = ViewBindings.findChildViewById(rootView, R.id.otherOptionsSheetHandle);
                        if (otherOptionsSheetHandle != null) {
                            i = R.id.pickupNotesButton;
                            IconButton pickupNotesButton = (IconButton) ViewBindings.findChildViewById(rootView, R.id.pickupNotesButton);
                            if (pickupNotesButton != null) {
                                // The root fills both rootView and ordersBottomSheetRootView, so
                                // getRoot() and ordersBottomSheetRootView return the same object.
                                return new ChainingOrdersToPickupBottomSheetBinding(ordersBottomSheetRootView, cantPickupButton, collapsedHeadingView, confirmPickupButton, expandedHeadingView, ordersBottomSheetRootView, otherOptionsSheetHandle, pickupNotesButton);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
