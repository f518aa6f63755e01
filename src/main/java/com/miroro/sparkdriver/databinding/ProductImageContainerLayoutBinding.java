/*
 * Binds the product_image_container_layout layout, whose ConstraintLayout root holds a product
 * image and a zoom icon. inflate creates the tree and calls bind, which resolves the two
 * ImageViews by ID and wraps them with the root. The productImageLayout field is the root view
 * itself, not a separate child, so it and getRoot refer to the same object.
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

public final class ProductImageContainerLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView productImage;

    public final ConstraintLayout productImageLayout;

    public final ImageView zoomImage;

    public static ProductImageContainerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflation never attaches directly; attaching happens through addView only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static ProductImageContainerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_image_container_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ProductImageContainerLayoutBinding(ConstraintLayout rootView, ImageView productImage, ConstraintLayout productImageLayout, ImageView zoomImage) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.productImageLayout = productImageLayout;
        this.zoomImage = zoomImage;
    }

    public static ProductImageContainerLayoutBinding bind(View rootView) {
        // Lookups run in field order and id is updated before each one, so a missing zoomImage is
        // reported by its own resource name while a missing productImage stops the search at the
        // first step.
        int id = R.id.productImage;
        ImageView productImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.productImage);
        if (productImage != null) {
            // No lookup is done for productImageLayout because it is the root; this cast runs only
            // after productImage is found, so a root that is not a ConstraintLayout fails with
            // ClassCastException at this point.
            ConstraintLayout productImageLayout = (ConstraintLayout)rootView;
            id = R.id.zoomImage;
            ImageView zoomImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.zoomImage);
            if (zoomImage != null) {
                return new ProductImageContainerLayoutBinding((ConstraintLayout)rootView, productImage, productImageLayout, zoomImage);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
