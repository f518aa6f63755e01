/*
 * Binds the map_position_lock layout to its position_lock_percent text view and
 * position_lock_percent_image image view under a ConstraintLayout root. The inflate methods end in
 * bind, which throws if either child cannot be found.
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

public final class MapPositionLockBinding implements ViewBinding {
    public final TextView positionLockPercent;
    public final ImageView positionLockPercentImage;
    private final ConstraintLayout rootView;

    public static MapPositionLockBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MapPositionLockBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        this.rootView = constraintLayout;
        this.positionLockPercent = textView;
        this.positionLockPercentImage = imageView;
    }

    public static MapPositionLockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached lets bind work on this layout's root instead of on the parent. It
        // is added to viewGroup only when attachToParent is true, which then requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.map_position_lock, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks the text view, then the image. Because id is reassigned before each lookup, the
     * exception names whichever child failed first; for example, a missing image gives
     * position_lock_percent_image in the message.
     */
    public static MapPositionLockBinding bind(View view) {
        int id = R.id.position_lock_percent;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.position_lock_percent_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                return new MapPositionLockBinding((ConstraintLayout) view, textView, imageView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
