/*
 * Binds the product_image_bottom_sheet layout to typed fields. inflate builds the view tree from
 * that layout resource, attaches it to a parent if asked, and passes the root to bind. bind looks
 * up the close button and the zoomable image layout by ID and returns a holder whose final fields
 * point at those live views. getRoot hands back the ConstraintLayout root, for example to set as
 * dialog content.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SparkZoomableImageLayout;

public final class ProductImageBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button closeBtn;

    public final SparkZoomableImageLayout zoomableImageLayout;

    public static ProductImageBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The tree is always inflated with attachToParent false, so bind works on this layout's own
     * root; when attachToParent is true the root is added afterwards, and parent must then be
     * non-null.
     */
    public static ProductImageBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_image_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ProductImageBottomSheetBinding(ConstraintLayout rootView, Button closeBtn, SparkZoomableImageLayout zoomableImageLayout) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.zoomableImageLayout = zoomableImageLayout;
    }

    public static ProductImageBottomSheetBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so the exception names the first view
        // not found: if closeBtn exists but zoomableImageLayout does not, the message names
        // zoomableImageLayout.
        int id = R.id.closeBtn;
        Button closeBtn = (Button)ViewBindings.findChildViewById(rootView, R.id.closeBtn);
        if (closeBtn != null) {
            id = R.id.zoomableImageLayout;
            SparkZoomableImageLayout zoomableImageLayout = (SparkZoomableImageLayout)ViewBindings.findChildViewById(rootView, R.id.zoomableImageLayout);
            if (zoomableImageLayout != null) {
                // The root is cast to ConstraintLayout only once both children are found, so a
                // root of another type throws ClassCastException here rather than the missing-view
                // error.
                return new ProductImageBottomSheetBinding((ConstraintLayout)rootView, closeBtn, zoomableImageLayout);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
