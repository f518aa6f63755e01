/*
 * Gives typed references to the pickup bottom sheet: five IconButton custom views plus a title and
 * an instruction text view, all under a ConstraintLayout root. bind resolves all seven children by
 * id in a fixed order and constructs the binding only after every one is found. The inflate
 * overloads inflate orders_to_pickup_button_bottom_sheet and then call bind, so every path runs
 * the same checks. Because the constructor is private and reached only from bind, no public field
 * of a returned binding is ever null.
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
import com.miroro.sparkdriver.ui.view.IconButton;

/** Typed view references for orders_to_pickup_button_bottom_sheet.xml. */
public final class OrdersToPickupButtonBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * All five buttons share the custom IconButton type, so its own members are reachable without
     * casting.
     */
    public final IconButton btnArrivalInstructions;
    public final IconButton btnCallAssociate;
    public final IconButton btnCantPickup;
    public final IconButton btnContactCustomer;
    public final IconButton btnInstructions;
    /**
     * A text view resolved from the generic title id.
     */
    public final TextView title;
    public final TextView txtBottomSheetInstruction;

    /**
     * Private, so the argument order here must match the single call at the end of bind; all
     * buttons come before the two text views.
     */
    private OrdersToPickupButtonBottomSheetBinding(ConstraintLayout rootView, IconButton btnArrivalInstructions, IconButton btnCallAssociate, IconButton btnCantPickup, IconButton btnContactCustomer, IconButton btnInstructions, TextView title, TextView txtBottomSheetInstruction)  {
        this.rootView = rootView;
        this.btnArrivalInstructions = btnArrivalInstructions;
        this.btnCallAssociate = btnCallAssociate;
        this.btnCantPickup = btnCantPickup;
        this.btnContactCustomer = btnContactCustomer;
        this.btnInstructions = btnInstructions;
        this.title = title;
        this.txtBottomSheetInstruction = txtBottomSheetInstruction;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrdersToPickupButtonBottomSheetBinding inflate(LayoutInflater inflater) {
        // The one-argument form uses no parent, so the sheet root stays detached and has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    public static OrdersToPickupButtonBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; the inflater never attaches. addView does that when
        // attachToParent is true, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.orders_to_pickup_button_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrdersToPickupButtonBottomSheetBinding bind(View rootView) {
        // Seven lookups follow in the order the fields are declared. The first absent id stops
        // binding with a NullPointerException that names only that id.
        IconButton btnArrivalInstructions = ViewBindings.findChildViewById(rootView, R.id.btnArrivalInstructions);
        if (btnArrivalInstructions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnArrivalInstructions)));
        }
        // Reached only if btnArrivalInstructions was found.
        IconButton btnCallAssociate = ViewBindings.findChildViewById(rootView, R.id.btnCallAssociate);
        if (btnCallAssociate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnCallAssociate)));
        }
        // A layout lacking this id fails here even if it also lacks later ids such as title.
        IconButton btnCantPickup = ViewBindings.findChildViewById(rootView, R.id.btnCantPickup);
        if (btnCantPickup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnCantPickup)));
        }
        // Any exception from here on reports only this id or a later one.
        IconButton btnContactCustomer = ViewBindings.findChildViewById(rootView, R.id.btnContactCustomer);
        if (btnContactCustomer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnContactCustomer)));
        }
        // This is the last of the five button lookups; after it, only the two text views remain.
        IconButton btnInstructions = ViewBindings.findChildViewById(rootView, R.id.btnInstructions);
        if (btnInstructions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnInstructions)));
        }
        // title is looked up only after all five buttons have been found.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        // The last child check; once it passes, all seven references are known to be non-null.
        TextView txtBottomSheetInstruction = ViewBindings.findChildViewById(rootView, R.id.txtBottomSheetInstruction);
        if (txtBottomSheetInstruction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txtBottomSheetInstruction)));
        }
        // Only the root cast can still fail here, with ClassCastException, if the root is not a
        // ConstraintLayout.
        return new OrdersToPickupButtonBottomSheetBinding((ConstraintLayout) rootView, btnArrivalInstructions, btnCallAssociate, btnCantPickup, btnContactCustomer, btnInstructions, title, txtBottomSheetInstruction);
    }
}
