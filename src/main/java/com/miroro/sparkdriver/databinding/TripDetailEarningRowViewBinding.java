/*
 * Binds one earning row of trip details: a label, a value, a tag text and an info button inside a
 * ConstraintLayout root. Either inflate overload inflates detached, optionally attaches, and hands
 * the root to bind. bind requires all four children and throws naming the first one that is
 * absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripDetailEarningRowViewBinding implements ViewBinding {
    public final ImageButton infoButton;
    public final TextView labelView;
    private final ConstraintLayout rootView;
    public final TextView tagText;
    public final TextView valueView;

    /**
     * Uses no parent and no attachment, so the root's XML layout attributes produce no layout
     * params and the returned root belongs to no hierarchy.
     */
    public static TripDetailEarningRowViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached, then attaches only when attachToParent is true. A null viewGroup is allowed only with
     * attachToParent false.
     */
    public static TripDetailEarningRowViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_detail_earning_row_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripDetailEarningRowViewBinding(ConstraintLayout constraintLayout, ImageButton imageButton, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.infoButton = imageButton;
        this.labelView = textView;
        this.tagText = textView2;
        this.valueView = textView3;
    }

    /**
     * Lookups run in field order, with i tracking the current ID. If labelView is absent, for
     * instance, the nested ifs exit with i equal to R.id.labelView, and the message names it.
     */
    public static TripDetailEarningRowViewBinding bind(View view) {
        int i = R.id.infoButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.infoButton);
        if (imageButton != null) {
            i = R.id.labelView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.labelView);
            if (textView != null) {
                i = R.id.tagText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tagText);
                if (textView2 != null) {
                    i = R.id.valueView;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.valueView);
                    if (textView3 != null) {
                        // The root is cast only after all four children are found, so a root of
                        // another type passes the lookups and then fails with ClassCastException.
                        return new TripDetailEarningRowViewBinding((ConstraintLayout) view, imageButton, textView, textView2, textView3);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
