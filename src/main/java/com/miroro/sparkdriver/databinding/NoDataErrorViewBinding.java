/*
 * Binds the no_data_error_view layout, exposing its heading TextView and its ImageView under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind checks both
 * children before it creates the binding and throws if either one is missing.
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

public final class NoDataErrorViewBinding implements ViewBinding {
    public final TextView heading;
    public final ImageView image;
    private final ConstraintLayout rootView;

    public static NoDataErrorViewBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null, so nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null. Inflating unattached keeps the returned view as the
     * layout root that bind casts.
     */
    public static NoDataErrorViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.no_data_error_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private NoDataErrorViewBinding(ConstraintLayout rootView, TextView heading, ImageView image) {
        this.rootView = rootView;
        this.heading = heading;
        this.image = image;
    }

    public static NoDataErrorViewBinding bind(View view) {
        // heading is checked before image. If both are absent, only heading is named in the error.
        int i = R.id.heading;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.heading);
        if (textView != null) {
            i = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                // The root is cast after both lookups succeed. A non-ConstraintLayout root throws
                // ClassCastException.
                return new NoDataErrorViewBinding((ConstraintLayout) view, textView, imageView);
            }
        }
        // i names the view whose lookup returned null. The message carries its full resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
