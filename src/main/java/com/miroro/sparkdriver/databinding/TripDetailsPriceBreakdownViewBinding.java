/*
 * Inflates the trip_details_price_breakdown_view layout and holds typed references to its
 * ConstraintLayout root and five named children. Both inflate overloads end in bind, and bind can
 * also be called directly on a view that is already inflated. bind looks up each child by id in a
 * fixed order and stops at the first one that is absent. All fields are final, so the binding
 * keeps the views it found at bind time.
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

public final class TripDetailsPriceBreakdownViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView amount;
    public final View divider;
    public final ImageButton infoButton;
    public final TextView tagText;
    public final TextView title;

    /**
     * A null parent with false means no parent supplies layout params, and the returned root stays
     * detached.
     */
    public static TripDetailsPriceBreakdownViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, viewGroup must be non-null or addView throws; inflation passes false, so the
     * view is attached here, before binding.
     */
    public static TripDetailsPriceBreakdownViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_details_price_breakdown_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripDetailsPriceBreakdownViewBinding(ConstraintLayout constraintLayout, TextView textView, View view, ImageButton imageButton, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.amount = textView;
        this.divider = view;
        this.infoButton = imageButton;
        this.tagText = textView2;
        this.title = textView3;
    }

    /**
     * The nested checks follow the field order: amount, divider, infoButton, tagText, title. i is
     * set before each lookup so that, on failure, it holds the id that was missing. For example,
     * if amount and divider exist but infoButton does not, i is R.id.infoButton and the exception
     * names that resource.
     */
    public static TripDetailsPriceBreakdownViewBinding bind(View view) {
        int i = R.id.amount;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.amount);
        if (textView != null) {
            i = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
            if (dividerView != null) {
                i = R.id.infoButton;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.infoButton);
                if (imageButton != null) {
                    i = R.id.tagText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tagText);
                    if (textView2 != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (textView3 != null) {
                            // Casting the root to ConstraintLayout happens only after all five
                            // children are found, so a root of another type fails here with
                            // ClassCastException rather than the missing-view error.
                            return new TripDetailsPriceBreakdownViewBinding((ConstraintLayout) view, textView, dividerView, imageButton, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the int in i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
