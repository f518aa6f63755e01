package com.jalrador.sdk2.inquiry.governmentid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout resource.
 */
public final class ScanLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this ConstraintLayout. imageContainer and layout have the same type but are
     * separate fields.
     */
    public final ConstraintLayout rootView;
    public final ImageView frontImage;
    public final ImageView backImage;
    public final ConstraintLayout imageContainer;
    public final TextView titleText;
    public final ConstraintLayout layout;

    /**
     * Three ConstraintLayouts and two ImageViews share types, so swapped arguments compile but
     * bind the wrong views.
     */
    public ScanLayoutBinding(ConstraintLayout rootView, ImageView frontImage, ImageView backImage,
            ConstraintLayout imageContainer, TextView titleText, ConstraintLayout layout) {
        this.rootView = rootView;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.imageContainer = imageContainer;
        this.titleText = titleText;
        this.layout = layout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
