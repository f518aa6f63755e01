/*
 * Binds the carousel card layout. The ConstraintLayout root serves as both getRoot() and
 * carouselCardLayout, and bind requires arrowView, leftImageView and messageView before it builds
 * the instance. Either inflate overload routes its newly inflated root into bind.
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

public final class CarouselCardViewBinding implements ViewBinding {
    public final ImageView arrowView;
    public final ConstraintLayout carouselCardLayout;
    public final ImageView leftImageView;
    public final TextView messageView;
    private final ConstraintLayout rootView;

    public static CarouselCardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CarouselCardViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Attaching is done explicitly below rather than by the inflater, so bind always receives
        // the layout root and never the parent.
        View rootView = inflater.inflate(R.layout.carousel_card_view, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CarouselCardViewBinding(ConstraintLayout rootView, ImageView arrowView, ConstraintLayout carouselCardLayout, ImageView leftImageView, TextView messageView) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.carouselCardLayout = carouselCardLayout;
        this.leftImageView = leftImageView;
        this.messageView = messageView;
    }

    public static CarouselCardViewBinding bind(View rootView) {
        // i tracks the ID under lookup. For example, if arrowView is found but leftImageView is
        // not, the exception reads "Missing required view with ID: " followed by the resource name
        // of leftImageView, of the form package:id/leftImageView.
        int i = R.id.arrowView;
        ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrowView);
        if (arrowView != null) {
            // The cast happens before leftImageView is checked, so a root of another type throws
            // ClassCastException once arrowView is found.
            ConstraintLayout carouselCardLayout = (ConstraintLayout) rootView;
            i = R.id.leftImageView;
            ImageView leftImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftImageView);
            if (leftImageView != null) {
                i = R.id.messageView;
                TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, R.id.messageView);
                if (messageView != null) {
                    // The root is passed as both rootView and carouselCardLayout.
                    return new CarouselCardViewBinding(carouselCardLayout, arrowView, carouselCardLayout, leftImageView, messageView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
