/*
 * Wraps an inflated weekly earnings header layout and holds typed references to its title,
 * subtitle, learn-more text and learn-more icon. Callers either inflate the layout through
 * inflate, which hands the new view tree to bind, or call bind directly on an existing tree. bind
 * looks up each child by ID and builds the binding only when all of them are present.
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

public final class WeeklyEarningHeaderItemBinding implements ViewBinding {
    public final TextView learnMore;
    public final ImageView learnMoreLeftIcon;
    /**
     * Same object as statementItem, because bind passes the root view for both.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout statementItem;
    public final TextView subTitle;
    public final TextView title;

    public static WeeklyEarningHeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, and the root is added to parent here only when
     * attachToParent is true, so parent must be non-null in that case.
     */
    public static WeeklyEarningHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weekly_earning_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private WeeklyEarningHeaderItemBinding(ConstraintLayout rootView2, TextView learnMore2, ImageView learnMoreLeftIcon2, ConstraintLayout statementItem2, TextView subTitle2, TextView title2) {
        this.rootView = rootView2;
        this.learnMore = learnMore2;
        this.learnMoreLeftIcon = learnMoreLeftIcon2;
        this.statementItem = statementItem2;
        this.subTitle = subTitle2;
        this.title = title2;
    }

    /**
     * Children are checked in a fixed order, and the ID being looked for is stored in i before
     * each lookup, so the exception names the first absent view. For example, if learnMore exists
     * but learnMoreLeftIcon does not, the message carries the learnMoreLeftIcon resource name.
     */
    public static WeeklyEarningHeaderItemBinding bind(View rootView2) {
        int i = R.id.learnMore;
        TextView learnMore2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.learnMore);
        if (learnMore2 != null) {
            i = R.id.learnMoreLeftIcon;
            ImageView learnMoreLeftIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.learnMoreLeftIcon);
            if (learnMoreLeftIcon2 != null) {
                // The root itself serves as statementItem, so rootView2 must be a ConstraintLayout
                // or this cast throws ClassCastException.
                ConstraintLayout statementItem2 = (ConstraintLayout) rootView2;
                i = R.id.subTitle;
                TextView subTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subTitle);
                if (subTitle2 != null) {
                    i = R.id.title;
                    TextView title2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.title);
                    if (title2 != null) {
                        return new WeeklyEarningHeaderItemBinding(statementItem2, learnMore2, learnMoreLeftIcon2, statementItem2, subTitle2, title2);
                    }
                }
            }
        }
        String missingId = rootView2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
