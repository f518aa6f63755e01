/*
 * Binds the trip report status item layout, a ConstraintLayout root with an icon and a status
 * TextView. inflate builds the view, attaches it if asked, and then calls bind. bind finds
 * iconView before tripStatusView and throws naming the first one that is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripReportStatusItemBinding implements ViewBinding {
    public final ImageView iconView;
    /**
     * Exposed only through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tripStatusView;

    public static TripReportStatusItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true viewGroup must not be null, since the view is added to it after inflation.
     */
    public static TripReportStatusItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which bind needs as its
        // argument.
        View inflate = layoutInflater.inflate(R.layout.trip_report_status_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripReportStatusItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.iconView = imageView;
        this.tripStatusView = textView;
    }

    public static TripReportStatusItemBinding bind(View view) {
        // i tracks the id being looked up, so the failure message names the missing child.
        int i = R.id.iconView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconView);
        if (imageView != null) {
            i = R.id.tripStatusView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tripStatusView);
            if (textView != null) {
                // The root is cast only after both children are found.
                return new TripReportStatusItemBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        // If iconView exists but tripStatusView does not, i is R.id.tripStatusView, and
        // getResourceName turns it into the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
