/*
 * Binds the carousel bottom sheet card layout, whose ConstraintLayout root doubles as the
 * carouselCardLayout field, and requires five descendant views. The inflate overloads inflate the
 * layout and pass the root to bind. bind is the single place where lookups happen and where the
 * missing-view error is raised.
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

public final class CarouselBottomsheetCardViewBinding implements ViewBinding {
    public final ImageView arrowView;
    public final View bgView;
    public final ConstraintLayout carouselCardLayout;
    public final ImageView leftImageView;
    public final TextView tvMessage;
    public final TextView tvTitle;
    private final ConstraintLayout rootView;

    public static CarouselBottomsheetCardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload passes a null parent with attach false, so addView below is
     * skipped on that path. Calling this with attachToRoot true needs a non-null viewGroup.
     */
    public static CarouselBottomsheetCardViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.carousel_bottomsheet_card_view, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CarouselBottomsheetCardViewBinding(ConstraintLayout rootView, ImageView arrowView, View bgView, ConstraintLayout carouselCardLayout, ImageView leftImageView, TextView tvMessage, TextView tvTitle) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.bgView = bgView;
        this.carouselCardLayout = carouselCardLayout;
        this.leftImageView = leftImageView;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    public static CarouselBottomsheetCardViewBinding bind(View rootView) {
        // Each lookup is nested inside the previous success and sets i first. The thrown message
        // therefore names the first missing ID in the order arrowView, bgView, leftImageView,
        // tvMessage, tvTitle.
        int i = R.id.arrowView;
        ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrowView);
        if (arrowView != null) {
            i = R.id.bgView;
            // bgView is kept as a plain View, so a view of any type with this ID satisfies the
            // check.
            View bgView = ViewBindings.findChildViewById(rootView, R.id.bgView);
            if (bgView != null) {
                // The root itself is the carouselCardLayout. This cast runs once arrowView and
                // bgView are found, so a root that is not a ConstraintLayout gives
                // ClassCastException here even if a later view is also missing.
                ConstraintLayout carouselCardLayout = (ConstraintLayout) rootView;
                i = R.id.leftImageView;
                ImageView leftImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftImageView);
                if (leftImageView != null) {
                    i = R.id.tvMessage;
                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMessage);
                    if (tvMessage != null) {
                        i = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (tvTitle != null) {
                            // The same root object is passed twice, so getRoot() and
                            // carouselCardLayout always refer to the same instance.
                            return new CarouselBottomsheetCardViewBinding(carouselCardLayout, arrowView, bgView, carouselCardLayout, leftImageView, tvMessage, tvTitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
