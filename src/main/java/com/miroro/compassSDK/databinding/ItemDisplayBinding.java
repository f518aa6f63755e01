/*
 * Binds the item_display layout to typed fields for its text views, image and barrier. bind looks
 * up each required child in turn and builds the binding only when all five are present.
 */
package com.miroro.compassSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.compassSDK.R;

public final class ItemDisplayBinding implements ViewBinding {
    public final TextView aisleLocation;
    public final Barrier barrier;
    /**
     * Holds the same ConstraintLayout object as rootView, because bind passes the root view for
     * both.
     */
    public final ConstraintLayout layout;
    public final ImageView itemImage;
    public final TextView itemName;
    public final TextView itemUpcLast4;
    private final ConstraintLayout rootView;

    public static ItemDisplayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemDisplayBinding(ConstraintLayout constraintLayout, TextView textView, Barrier barrier2, ImageView imageView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.aisleLocation = textView;
        this.barrier = barrier2;
        this.itemImage = imageView;
        this.itemName = textView2;
        this.itemUpcLast4 = textView3;
        this.layout = constraintLayout2;
    }

    public static ItemDisplayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached so that bind works on the new root, and adds it to viewGroup only
        // when attachToParent is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_display, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * id always holds the last id looked up, so the exception names the first child that is
     * missing. For example, if aisle_location is found but barrier is not, the loop of checks
     * stops at barrier and the message names R.id.barrier.
     */
    public static ItemDisplayBinding bind(View view) {
        int id = R.id.aisle_location;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.barrier;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier2 != null) {
                id = R.id.item_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.item_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.item_upc_last_4;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            return new ItemDisplayBinding(constraintLayout, textView, barrier2, imageView, textView2, textView3, constraintLayout);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
