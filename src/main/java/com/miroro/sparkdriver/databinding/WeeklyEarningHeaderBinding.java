/*
 * Binds the weekly_earning_header layout, exposing four EarningBreakdownView rows, an expandable
 * ConstraintLayout, and a nested EarningSummaryHeaderBinding for the included header. The root
 * ConstraintLayout is exposed twice, through getRoot and as headerRoot. inflate creates a detached
 * view, attaches it when asked and passes it to bind, which checks each required child in a fixed
 * order and builds the binding only when all are present.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.earning.ui.EarningBreakdownView;

public final class WeeklyEarningHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EarningBreakdownView adjustmentCreditBreakdownView;
    public final EarningBreakdownView adjustmentsBreakdownView;
    public final EarningBreakdownView bonusBreakdownView;
    public final ConstraintLayout expandableLayout;
    public final EarningSummaryHeaderBinding headerLayout;
    /**
     * Always the same object as rootView, because bind passes the cast root in both positions.
     */
    public final ConstraintLayout headerRoot;
    public final EarningBreakdownView tripsEarningBreakdownView;

    public static WeeklyEarningHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WeeklyEarningHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used for layout params only; a true attachToParent with a null parent
        // fails at addView.
        View inflate = layoutInflater.inflate(R.layout.weekly_earning_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private WeeklyEarningHeaderBinding(ConstraintLayout constraintLayout, EarningBreakdownView earningBreakdownView, EarningBreakdownView earningBreakdownView2, EarningBreakdownView earningBreakdownView3, ConstraintLayout constraintLayout2, EarningSummaryHeaderBinding earningSummaryHeaderBinding, ConstraintLayout constraintLayout3, EarningBreakdownView earningBreakdownView4) {
        this.rootView = constraintLayout;
        this.adjustmentCreditBreakdownView = earningBreakdownView;
        this.adjustmentsBreakdownView = earningBreakdownView2;
        this.bonusBreakdownView = earningBreakdownView3;
        this.expandableLayout = constraintLayout2;
        this.headerLayout = earningSummaryHeaderBinding;
        this.headerRoot = constraintLayout3;
        this.tripsEarningBreakdownView = earningBreakdownView4;
    }

    public static WeeklyEarningHeaderBinding bind(View view) {
        // Lookup order is adjustmentCreditBreakdownView, adjustmentsBreakdownView,
        // bonusBreakdownView, expandableLayout, headerLayout, tripsEarningBreakdownView, with i
        // set before each; e.g. if only bonusBreakdownView is missing, i is
        // R.id.bonusBreakdownView and no later lookup runs.
        int i = R.id.adjustmentCreditBreakdownView;
        EarningBreakdownView earningBreakdownView = (EarningBreakdownView) ViewBindings.findChildViewById(view, R.id.adjustmentCreditBreakdownView);
        if (earningBreakdownView != null) {
            i = R.id.adjustmentsBreakdownView;
            EarningBreakdownView earningBreakdownView2 = (EarningBreakdownView) ViewBindings.findChildViewById(view, R.id.adjustmentsBreakdownView);
            if (earningBreakdownView2 != null) {
                i = R.id.bonusBreakdownView;
                EarningBreakdownView earningBreakdownView3 = (EarningBreakdownView) ViewBindings.findChildViewById(view, R.id.bonusBreakdownView);
                if (earningBreakdownView3 != null) {
                    i = R.id.expandableLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.expandableLayout);
                    if (constraintLayout != null) {
                        i = R.id.headerLayout;
                        View headerLayoutView = ViewBindings.findChildViewById(view, R.id.headerLayout);
                        if (headerLayoutView != null) {
                            // The header view becomes its own binding as soon as it is found;
                            // whatever EarningSummaryHeaderBinding.bind throws is not caught here.
                            EarningSummaryHeaderBinding bind = EarningSummaryHeaderBinding.bind(headerLayoutView);
                            // The root cast comes before the last lookup, so a root that is not a
                            // ConstraintLayout fails here with ClassCastException even if
                            // tripsEarningBreakdownView exists.
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                            i = R.id.tripsEarningBreakdownView;
                            EarningBreakdownView earningBreakdownView4 = (EarningBreakdownView) ViewBindings.findChildViewById(view, R.id.tripsEarningBreakdownView);
                            if (earningBreakdownView4 != null) {
                                // Argument order matters: the cast root fills both the first and
                                // the seventh positions, and the nested header binding sits
                                // between expandableLayout and headerRoot, matching the
                                // constructor's parameter order.
                                return new WeeklyEarningHeaderBinding(constraintLayout2, earningBreakdownView, earningBreakdownView2, earningBreakdownView3, constraintLayout, bind, constraintLayout2, earningBreakdownView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
