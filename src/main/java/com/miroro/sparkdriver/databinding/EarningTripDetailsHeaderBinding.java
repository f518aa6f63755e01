/*
 * Holds typed references to the views of the earning trip details header layout, either inflated
 * from R.layout.earning_trip_details_header or bound onto a view tree that already exists. Both
 * inflate overloads end in bind. bind looks up six required children by id, casts the root to
 * ConstraintLayout and passes everything to the private constructor, so a returned instance has
 * every field non-null. If a child is absent, bind throws NullPointerException naming the first id
 * it could not find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class EarningTripDetailsHeaderBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed only through getRoot, while the child views are public final
     * fields that callers read directly.
     */
    private final ConstraintLayout rootView;
    public final View divider;
    public final Barrier headerLine;
    public final TextView paymentsLabel;
    public final AppCompatTextView subText;
    public final TextView totalPaidValue;
    public final RecyclerView tripEarningBreakdownList;

    public static EarningTripDetailsHeaderBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated without layout params from any
        // parent and is left detached.
        return inflate(inflater, null, false);
    }

    public static EarningTripDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the parent only supplies
        // layout params and the view is added by addView below. When attachToParent is true,
        // parent must be non-null or the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.earning_trip_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private EarningTripDetailsHeaderBinding(ConstraintLayout rootView, View divider, Barrier headerLine, TextView paymentsLabel, AppCompatTextView subText, TextView totalPaidValue, RecyclerView tripEarningBreakdownList) {
        this.rootView = rootView;
        this.divider = divider;
        this.headerLine = headerLine;
        this.paymentsLabel = paymentsLabel;
        this.subText = subText;
        this.totalPaidValue = totalPaidValue;
        this.tripEarningBreakdownList = tripEarningBreakdownList;
    }

    public static EarningTripDetailsHeaderBinding bind(View rootView) {
        // id always holds the id currently being looked up, so a null lookup leaves it pointing at
        // the missing view. For example, a layout that lacks paymentsLabel exits the nesting with
        // id equal to R.id.paymentsLabel, and that resource name appears in the exception.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider != null) {
            id = R.id.headerLine;
            Barrier headerLine = (Barrier) ViewBindings.findChildViewById(rootView, R.id.headerLine);
            if (headerLine != null) {
                id = R.id.paymentsLabel;
                TextView paymentsLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.paymentsLabel);
                if (paymentsLabel != null) {
                    id = R.id.subText;
                    AppCompatTextView subText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subText);
                    if (subText != null) {
                        id = R.id.totalPaidValue;
                        TextView totalPaidValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalPaidValue);
                        if (totalPaidValue != null) {
                            id = R.id.tripEarningBreakdownList;
                            RecyclerView tripEarningBreakdownList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.tripEarningBreakdownList);
                            if (tripEarningBreakdownList != null) {
                                // The root is cast to ConstraintLayout here, so a root of any
                                // other type fails with ClassCastException even when all six
                                // children were found.
                                return new EarningTripDetailsHeaderBinding((ConstraintLayout) rootView, divider, headerLine, paymentsLabel, subText, totalPaidValue, tripEarningBreakdownList);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
