/*
 * Binds the trip_returned_item_list layout, whose ConstraintLayout root holds an icon and three
 * TripDetailsBaseItemView rows for store, distance and time. Both inflate overloads end in bind.
 * Bind resolves the four children by id in a fixed order and either builds an immutable binding or
 * throws for the first child it cannot find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class TripReturnedItemListBinding implements ViewBinding {
    public final ImageView iconView;
    private final ConstraintLayout rootView;
    public final TripDetailsBaseItemView storeInfo;
    public final TripDetailsBaseItemView tripDistanceInfo;
    public final TripDetailsBaseItemView tripTimeInfo;

    public static TripReturnedItemListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent, when given, only shapes the root's layout params during inflation. Attaching is
     * done separately and requires a non-null viewGroup when attachToParent is true.
     */
    public static TripReturnedItemListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.trip_returned_item_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripReturnedItemListBinding(ConstraintLayout rootView, ImageView iconView, TripDetailsBaseItemView storeInfo, TripDetailsBaseItemView tripDistanceInfo, TripDetailsBaseItemView tripTimeInfo) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.storeInfo = storeInfo;
        this.tripDistanceInfo = tripDistanceInfo;
        this.tripTimeInfo = tripTimeInfo;
    }

    public static TripReturnedItemListBinding bind(View view) {
        // Set before each lookup so that, on failure, it still holds the id that returned null. If
        // only tripTimeInfo is absent, the first three checks pass and i ends as
        // R.id.tripTimeInfo.
        int i = R.id.iconView;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconView);
        if (iconView != null) {
            i = R.id.storeInfo;
            TripDetailsBaseItemView storeInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.storeInfo);
            if (storeInfo != null) {
                i = R.id.tripDistanceInfo;
                TripDetailsBaseItemView tripDistanceInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.tripDistanceInfo);
                if (tripDistanceInfo != null) {
                    i = R.id.tripTimeInfo;
                    TripDetailsBaseItemView tripTimeInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.tripTimeInfo);
                    if (tripTimeInfo != null) {
                        // Reached only when all four lookups returned non-null views. The root
                        // cast requires a ConstraintLayout.
                        return new TripReturnedItemListBinding((ConstraintLayout) view, iconView, storeInfo, tripDistanceInfo, tripTimeInfo);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, one ending in
        // id/tripTimeInfo in the example above. It throws Resources.NotFoundException instead if
        // the id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
