/*
 * Wraps the view_trip_earning_detail layout, whose root is a ConstraintLayout, in a binding that
 * exposes its sub text, divider, amount, name, icon and pre-amount views. Callers either inflate a
 * fresh copy, optionally adding it to a parent, or bind a root that is already inflated. Both
 * routes end in bind, which finds the six children one by one and returns a binding only when all
 * of them are present.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewTripEarningDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView detailSubText;
    public final View divider;
    public final AppCompatTextView earningDetailAmount;
    public final AppCompatTextView earningDetailName;
    public final AppCompatImageView icon;
    public final AppCompatTextView preAmount;

    /**
     * Convenience overload for a detached copy: with no parent, no parent layout params are
     * applied and nothing is attached.
     */
    public static ViewTripEarningDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewTripEarningDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToParent false so it only supplies layout params;
        // attaching is done explicitly below, and a true flag with a null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.view_trip_earning_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ViewTripEarningDetailBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, View view, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
        this.detailSubText = appCompatTextView;
        this.divider = view;
        this.earningDetailAmount = appCompatTextView2;
        this.earningDetailName = appCompatTextView3;
        this.icon = appCompatImageView;
        this.preAmount = appCompatTextView4;
    }

    public static ViewTripEarningDetailBinding bind(View view) {
        // i is moved to each ID before its lookup, so the thrown message names the first absent
        // view; e.g. if detailSubText and divider exist but earningDetailAmount is missing, i
        // stops at R.id.earningDetailAmount and the later views are never searched.
        int i = R.id.detailSubText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailSubText);
        if (appCompatTextView != null) {
            i = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
            if (dividerView != null) {
                i = R.id.earningDetailAmount;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.earningDetailAmount);
                if (appCompatTextView2 != null) {
                    i = R.id.earningDetailName;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.earningDetailName);
                    if (appCompatTextView3 != null) {
                        i = R.id.icon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
                        if (appCompatImageView != null) {
                            i = R.id.preAmount;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.preAmount);
                            if (appCompatTextView4 != null) {
                                // The root is cast to ConstraintLayout here, so binding a view of
                                // another type fails with ClassCastException even when all six
                                // children are present.
                                return new ViewTripEarningDetailBinding((ConstraintLayout) view, appCompatTextView, dividerView, appCompatTextView2, appCompatTextView3, appCompatImageView, appCompatTextView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
