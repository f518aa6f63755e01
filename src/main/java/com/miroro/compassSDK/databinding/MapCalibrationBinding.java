/*
 * Binds the map_calibration layout to its calibration_percent text view and
 * calibration_percent_image image view under a ConstraintLayout root. The inflate methods pass
 * through bind, which fails if either child is missing.
 */
package com.miroro.compassSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.compassSDK.R;

public final class MapCalibrationBinding implements ViewBinding {
    public final TextView calibrationPercent;
    public final ImageView calibrationPercentImage;
    private final ConstraintLayout rootView;

    public static MapCalibrationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MapCalibrationBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        this.rootView = constraintLayout;
        this.calibrationPercent = textView;
        this.calibrationPercentImage = imageView;
    }

    public static MapCalibrationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached so that bind checks this layout's own root, and it is
        // added to viewGroup only when attachToParent is true, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.map_calibration, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the text view first and then the image. id is updated before each lookup, so when
     * the image is the missing one the error names calibration_percent_image rather than
     * calibration_percent.
     */
    public static MapCalibrationBinding bind(View view) {
        int id = R.id.calibration_percent;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.calibration_percent_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                return new MapCalibrationBinding((ConstraintLayout) view, textView, imageView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
