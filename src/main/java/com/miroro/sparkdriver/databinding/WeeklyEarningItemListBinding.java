/*
 * Holds typed references to the views of one weekly earnings list row: an arrow icon, a divider,
 * and the period and value texts. inflate creates the row layout and passes it to bind. bind
 * resolves each child by ID and builds the binding only if every one is found; otherwise it throws
 * an exception naming the missing view.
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

public final class WeeklyEarningItemListBinding implements ViewBinding {
    public final ImageView arrow;
    public final View divider;
    /**
     * rootView and weeklyEarningRoot both refer to the same inflated root.
     */
    private final ConstraintLayout rootView;
    public final TextView statementPeriod;
    public final TextView statementValue;
    public final ConstraintLayout weeklyEarningRoot;

    public static WeeklyEarningItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. Attachment happens through addView only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static WeeklyEarningItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weekly_earning_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private WeeklyEarningItemListBinding(ConstraintLayout rootView2, ImageView arrow2, View divider2, TextView statementPeriod2, TextView statementValue2, ConstraintLayout weeklyEarningRoot2) {
        this.rootView = rootView2;
        this.arrow = arrow2;
        this.divider = divider2;
        this.statementPeriod = statementPeriod2;
        this.statementValue = statementValue2;
        this.weeklyEarningRoot = weeklyEarningRoot2;
    }

    /**
     * Lookup order is arrow, divider, statementPeriod, statementValue, and i is updated before
     * each lookup. So if arrow and divider resolve but statementPeriod does not, the thrown
     * message names statementPeriod.
     */
    public static WeeklyEarningItemListBinding bind(View rootView2) {
        int i = R.id.arrow;
        ImageView arrow2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.arrow);
        if (arrow2 != null) {
            i = R.id.divider;
            View divider2 = ViewBindings.findChildViewById(rootView2, R.id.divider);
            if (divider2 != null) {
                i = R.id.statementPeriod;
                TextView statementPeriod2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.statementPeriod);
                if (statementPeriod2 != null) {
                    i = R.id.statementValue;
                    TextView statementValue2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.statementValue);
                    if (statementValue2 != null) {
                        // Reached only after all four children resolve. The root is cast to
                        // ConstraintLayout here, so a root of another type fails with
                        // ClassCastException.
                        ConstraintLayout weeklyEarningRoot2 = (ConstraintLayout) rootView2;
                        return new WeeklyEarningItemListBinding((ConstraintLayout) rootView2, arrow2, divider2, statementPeriod2, statementValue2, weeklyEarningRoot2);
                    }
                }
            }
        }
        String missingId = rootView2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
