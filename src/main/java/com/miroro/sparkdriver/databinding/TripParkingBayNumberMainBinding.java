/*
 * Binds the parking bay number layout, whose ConstraintLayout root holds a divider, an icon and a
 * TripDetailsBaseItemView. inflate builds the view tree, attaches it if asked, and hands it to
 * bind. bind looks up each child by id in a fixed order and stops at the first one missing,
 * throwing with that id's resource name. On success, all references are held in final fields.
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

public final class TripParkingBayNumberMainBinding implements ViewBinding {
    public final View dashedDividerBtm;
    public final ImageView icSetParkingNumber;
    /**
     * Same object as rootView; bind passes the cast root for both, and it is not looked up by id.
     */
    public final ConstraintLayout parkingBayNumberContainer;
    public final TripDetailsBaseItemView parkingBayText;
    private final ConstraintLayout rootView;

    /**
     * Null parent and no attaching, so the caller must add getRoot() to a parent itself.
     */
    public static TripParkingBayNumberMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets viewGroup supply only layout params; attaching is
     * left to addView when attachToParent is true, which needs a non-null viewGroup.
     */
    public static TripParkingBayNumberMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_parking_bay_number_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripParkingBayNumberMainBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, ConstraintLayout constraintLayout2, TripDetailsBaseItemView tripDetailsBaseItemView) {
        this.rootView = constraintLayout;
        this.dashedDividerBtm = view;
        this.icSetParkingNumber = imageView;
        this.parkingBayNumberContainer = constraintLayout2;
        this.parkingBayText = tripDetailsBaseItemView;
    }

    public static TripParkingBayNumberMainBinding bind(View view) {
        // i is set to each id just before its lookup, so when a lookup returns null, i still holds
        // that id for the error message below.
        int i = R.id.dashedDividerBtm;
        View dashedDividerBtm = ViewBindings.findChildViewById(view, R.id.dashedDividerBtm);
        if (dashedDividerBtm != null) {
            i = R.id.ic_setParkingNumber;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_setParkingNumber);
            if (imageView != null) {
                // The root must be a ConstraintLayout. This cast runs only after the first two
                // children are found, so a wrong root type shows up as ClassCastException only at
                // that point.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.parkingBayText;
                TripDetailsBaseItemView tripDetailsBaseItemView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.parkingBayText);
                if (tripDetailsBaseItemView != null) {
                    return new TripParkingBayNumberMainBinding(constraintLayout, dashedDividerBtm, imageView, constraintLayout, tripDetailsBaseItemView);
                }
            }
        }
        // Example: if ic_setParkingNumber is absent, i was last set to R.id.ic_setParkingNumber,
        // and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
