/*
 * Wraps the referring-driver incentive item, whose single required child is an ImageView under the
 * ID productImage. inflate builds the tree, and bind checks the image and casts the root before
 * any binding exists.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for item_incentive_referring_driver.xml. */
public final class ItemIncentiveReferringDriverBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView productImage;

    private ItemIncentiveReferringDriverBinding(ConstraintLayout rootView, ImageView productImage)  {
        this.rootView = rootView;
        this.productImage = productImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemIncentiveReferringDriverBinding inflate(LayoutInflater inflater) {
        // The inflater gets no parent, so the root element's layout attributes yield no layout
        // params until a container adds it.
        return inflate(inflater, null, false);
    }

    public static ItemIncentiveReferringDriverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_incentive_referring_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIncentiveReferringDriverBinding bind(View rootView) {
        // Throws NullPointerException naming the resource if the view is absent, and
        // ClassCastException if the view under this ID is not an ImageView.
        ImageView productImage = ViewBindings.findChildViewById(rootView, R.id.productImage);
        if (productImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.productImage)));
        }
        // rootView must be a ConstraintLayout; any other root class throws here.
        return new ItemIncentiveReferringDriverBinding((ConstraintLayout) rootView, productImage);
    }
}
