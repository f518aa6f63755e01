/*
 * Wraps the trip_details_shopping_time_item_view layout, exposing its ConstraintLayout root and
 * six children: two TextViews, an ImageView, two TripDetailsBaseItemView instances and a plain
 * View. inflate always inflates detached and optionally adds the root to the parent, then
 * delegates to bind. bind finds the children in declaration order and either builds the binding or
 * throws NullPointerException naming the first missing id.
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
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class TripDetailsShoppingTimeItemViewBinding implements ViewBinding {
    public final TextView amountItems;
    public final ImageView iconView;
    public final TextView orderSize;
    private final ConstraintLayout rootView;
    /**
     * tripTimeInfo and userInfo are both TripDetailsBaseItemView; only their ids distinguish them.
     */
    public final TripDetailsBaseItemView tripTimeInfo;
    public final TripDetailsBaseItemView userInfo;
    public final View verticalLineView;

    /**
     * Inflates with no parent, so the result is detached and has no parent-derived layout params.
     */
    public static TripDetailsShoppingTimeItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null; otherwise the parent only supplies layout params
     * during inflation.
     */
    public static TripDetailsShoppingTimeItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_details_shopping_time_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripDetailsShoppingTimeItemViewBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, TripDetailsBaseItemView tripDetailsBaseItemView, TripDetailsBaseItemView tripDetailsBaseItemView2, View view) {
        this.rootView = constraintLayout;
        this.amountItems = textView;
        this.iconView = imageView;
        this.orderSize = textView2;
        this.tripTimeInfo = tripDetailsBaseItemView;
        this.userInfo = tripDetailsBaseItemView2;
        this.verticalLineView = view;
    }

    /**
     * Lookups run amountItems, iconView, orderSize, tripTimeInfo, userInfo, verticalLineView, with
     * i updated before each one. If, say, the first three resolve and tripTimeInfo does not, the
     * throw below reports R.id.tripTimeInfo.
     */
    public static TripDetailsShoppingTimeItemViewBinding bind(View view) {
        int i = R.id.amountItems;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.amountItems);
        if (textView != null) {
            i = R.id.iconView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconView);
            if (imageView != null) {
                i = R.id.orderSize;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.orderSize);
                if (textView2 != null) {
                    i = R.id.tripTimeInfo;
                    TripDetailsBaseItemView tripDetailsBaseItemView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.tripTimeInfo);
                    if (tripDetailsBaseItemView != null) {
                        i = R.id.userInfo;
                        TripDetailsBaseItemView tripDetailsBaseItemView2 = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.userInfo);
                        if (tripDetailsBaseItemView2 != null) {
                            i = R.id.verticalLineView;
                            // verticalLineView is looked up as a plain View, so any view class
                            // with this id satisfies it.
                            View lineView = ViewBindings.findChildViewById(view, R.id.verticalLineView);
                            if (lineView != null) {
                                // The root cast to ConstraintLayout only happens once all six
                                // children exist; a different root type throws ClassCastException
                                // here.
                                return new TripDetailsShoppingTimeItemViewBinding((ConstraintLayout) view, textView, imageView, textView2, tripDetailsBaseItemView, tripDetailsBaseItemView2, lineView);
                            }
                        }
                    }
                }
            }
        }
        // Reports the id held in i, which is always the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
