/*
 * Binds the delivery-type image layout, a FrameLayout holding a background image and an icon
 * image. inflate creates the layout and defers to bind. bind requires both children, throws a
 * NullPointerException naming the first one not found, and otherwise returns a holder exposing
 * both images and the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemDeliveryTypeImageBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView icon;

    private ItemDeliveryTypeImageBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView background,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.background = background;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeliveryTypeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout parameters
        // from, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeliveryTypeImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_delivery_type_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeliveryTypeImageBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            // background is checked before icon, so when both are missing the exception names
            // background and icon is never searched.
            id = R.id.background;
            ImageView background = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.background));
            if (background == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.icon));
            if (icon == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only once both images are found; a root of any other
            // type throws ClassCastException rather than the missing-view exception.
            return new ItemDeliveryTypeImageBinding((FrameLayout) rootView, background, icon);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
