/*
 * Builds typed access to the trip container layout. inflate creates the view tree and hands it to
 * bind, which finds the nested trip item, wraps it in a HomeItemTripBinding, and returns an object
 * holding both. bind also accepts a view inflated elsewhere.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for item_trip_container.xml. */
public final class ItemTripContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final HomeItemTripBinding itemTrip;
    public final ConstraintLayout itemTripContainer;

    private ItemTripContainerBinding(ConstraintLayout rootView, HomeItemTripBinding itemTrip, ConstraintLayout itemTripContainer)  {
        this.rootView = rootView;
        this.itemTrip = itemTrip;
        // Set from the same object as rootView, so getRoot() and itemTripContainer return one
        // view.
        this.itemTripContainer = itemTripContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTripContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTripContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is left to
        // the explicit addView below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_trip_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTripContainerBinding bind(View rootView) {
        // findChildViewById searches below the root, never the root itself, which is why the
        // container field is cast from rootView instead of being looked up.
        View itemTripView = ViewBindings.findChildViewById(rootView, R.id.itemTrip);
        if (itemTripView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.itemTrip)));
        }
        HomeItemTripBinding itemTrip = HomeItemTripBinding.bind(itemTripView);
        return new ItemTripContainerBinding((ConstraintLayout) rootView, itemTrip, (ConstraintLayout) rootView);
    }
}
