/*
 * Binds the trip_report_stop_dropoff_point_view layout. Inflate builds the view tree and forwards
 * its root to bind. Bind finds the icon, stop details and vertical line children by id and returns
 * a binding only when all three exist. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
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

public final class TripReportStopDropoffPointViewBinding implements ViewBinding {
    public final ImageView iconView;
    private final ConstraintLayout rootView;
    public final TripDetailsBaseItemView stopDetailsView;
    public final View verticalLineView;

    public static TripReportStopDropoffPointViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing the parent with attach set to false lets the parent supply layout params. The
     * explicit addView afterwards does the attaching and needs a non-null viewGroup.
     */
    public static TripReportStopDropoffPointViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.trip_report_stop_dropoff_point_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripReportStopDropoffPointViewBinding(ConstraintLayout rootView, ImageView iconView, TripDetailsBaseItemView stopDetailsView, View verticalLineView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.stopDetailsView = stopDetailsView;
        this.verticalLineView = verticalLineView;
    }

    public static TripReportStopDropoffPointViewBinding bind(View view) {
        // Tracks the id being searched so the throw below can name it. If iconView is found but
        // stopDetailsView is absent, i is R.id.stopDetailsView and the message ends with that id's
        // resource name.
        int i = R.id.iconView;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconView);
        if (iconView != null) {
            i = R.id.stopDetailsView;
            TripDetailsBaseItemView stopDetailsView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.stopDetailsView);
            if (stopDetailsView != null) {
                i = R.id.verticalLineView;
                View verticalLineView = ViewBindings.findChildViewById(view, R.id.verticalLineView);
                if (verticalLineView != null) {
                    // Because the root is cast, bind only accepts a ConstraintLayout root.
                    return new TripReportStopDropoffPointViewBinding((ConstraintLayout) view, iconView, stopDetailsView, verticalLineView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
