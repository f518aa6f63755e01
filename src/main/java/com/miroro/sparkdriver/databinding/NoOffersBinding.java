/*
 * Binds the no_offers layout, holding an ImageView and a TextView under a ConstraintLayout root.
 * inflate creates the view tree and then calls bind, which is the only caller of the private
 * constructor. A binding is returned only when both children were found.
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

public final class NoOffersBinding implements ViewBinding {
    public final ImageView imgNoOffer;
    public final TextView noOfferTitle;
    private final ConstraintLayout rootView;

    public static NoOffersBinding inflate(LayoutInflater layoutInflater) {
        // Nothing is attached, because the parent passed on is null.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null. Inflating unattached keeps the returned view as the
     * layout root.
     */
    public static NoOffersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.no_offers, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private NoOffersBinding(ConstraintLayout rootView, ImageView imgNoOffer, TextView noOfferTitle) {
        this.rootView = rootView;
        this.imgNoOffer = imgNoOffer;
        this.noOfferTitle = noOfferTitle;
    }

    public static NoOffersBinding bind(View view) {
        // img_no_offer is searched first and noOfferTitle second, and i records which one is being
        // searched so the error can name the missing view.
        int i = R.id.img_no_offer;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_no_offer);
        if (imageView != null) {
            i = R.id.noOfferTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.noOfferTitle);
            if (textView != null) {
                // The root cast runs only after both children are present. A root of another type
                // throws ClassCastException.
                return new NoOffersBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        // Turns the ID in i into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
