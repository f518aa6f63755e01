/*
 * Wraps the zone-stores weblink layout. inflate builds it, and bind checks that the inner
 * viewStoresInZoneLayout exists before pairing it with the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for item_weblink_button_zone_stores.xml. */
public final class ItemWeblinkButtonZoneStoresBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout viewStoresInZoneLayout;

    private ItemWeblinkButtonZoneStoresBinding(ConstraintLayout rootView, ConstraintLayout viewStoresInZoneLayout)  {
        this.rootView = rootView;
        this.viewStoresInZoneLayout = viewStoresInZoneLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemWeblinkButtonZoneStoresBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemWeblinkButtonZoneStoresBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only. attachToParent adds the view afterwards and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_weblink_button_zone_stores, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWeblinkButtonZoneStoresBinding bind(View rootView) {
        // This is a descendant lookup, so viewStoresInZoneLayout is a different ConstraintLayout
        // from the root. If it is absent, bind throws a NullPointerException naming its resource
        // ID.
        ConstraintLayout viewStoresInZoneLayout = ViewBindings.findChildViewById(rootView, R.id.viewStoresInZoneLayout);
        if (viewStoresInZoneLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewStoresInZoneLayout)));
        }
        // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ItemWeblinkButtonZoneStoresBinding((ConstraintLayout) rootView, viewStoresInZoneLayout);
    }
}
