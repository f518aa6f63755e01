/*
 * Binds the trip_details_stop_summary_item_view layout: three TextViews, two Groups, a Flow and
 * two divider Views inside a ConstraintLayout root. inflate inflates detached, attaches on
 * request, then calls bind. bind resolves the children in order and casts the root partway through
 * the chain. It passes that same root into two fields, so rootLayout and rootView refer to one
 * object. A missing child aborts with NullPointerException naming its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripDetailsStopSummaryItemViewBinding implements ViewBinding {
    public final TextView estimatedHours;
    /**
     * The Groups and the Flow are ConstraintLayout helpers. Groups toggle visibility of their
     * referenced views together, and the Flow arranges views it references, so the children they
     * control come from the layout.
     */
    public final Group estimatedHoursGroup;
    public final Flow flow2;
    public final TextView miles;
    public final Group milesGroup;
    /**
     * getRoot returns this private field, while the public rootView holds the same
     * ConstraintLayout because bind passes one object for both.
     */
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout rootView;
    public final TextView stops;
    public final View verticalDiv;
    public final View verticalDiv2;

    /**
     * With no parent the inflated root is detached and has only its own layout attributes.
     */
    public static TripDetailsStopSummaryItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, a null viewGroup makes addView throw after inflation.
     */
    public static TripDetailsStopSummaryItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_details_stop_summary_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    private TripDetailsStopSummaryItemViewBinding(ConstraintLayout constraintLayout, TextView textView, Group group, Flow flow, TextView textView2, Group group2, ConstraintLayout constraintLayout2, TextView textView3, View view, View view2) {
        this.rootLayout = constraintLayout;
        this.estimatedHours = textView;
        this.estimatedHoursGroup = group;
        this.flow2 = flow;
        this.miles = textView2;
        this.milesGroup = group2;
        this.rootView = constraintLayout2;
        this.stops = textView3;
        this.verticalDiv = view;
        this.verticalDiv2 = view2;
    }

    /**
     * The order is estimatedHours, estimatedHoursGroup, flow2, miles, milesGroup, stops,
     * verticalDiv, verticalDiv2. i tracks the current id for the failure message.
     */
    public static TripDetailsStopSummaryItemViewBinding bind(View view) {
        int i = R.id.estimatedHours;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.estimatedHours);
        if (textView != null) {
            i = R.id.estimatedHoursGroup;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.estimatedHoursGroup);
            if (group != null) {
                i = R.id.flow2;
                Flow flow = (Flow) ViewBindings.findChildViewById(view, R.id.flow2);
                if (flow != null) {
                    i = R.id.miles;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.miles);
                    if (textView2 != null) {
                        i = R.id.milesGroup;
                        Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.milesGroup);
                        if (group2 != null) {
                            // This cast runs after milesGroup is found but before stops is looked
                            // up. A root that is not a ConstraintLayout therefore throws
                            // ClassCastException here, even if stops or a divider is also missing.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = R.id.stops;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.stops);
                            if (textView3 != null) {
                                i = R.id.verticalDiv;
                                View firstDivView = ViewBindings.findChildViewById(view, R.id.verticalDiv);
                                if (firstDivView != null) {
                                    i = R.id.verticalDiv2;
                                    View secondDivView = ViewBindings.findChildViewById(view, R.id.verticalDiv2);
                                    if (secondDivView != null) {
                                        // constraintLayout appears twice in the argument list,
                                        // filling both rootLayout and rootView with the same view.
                                        return new TripDetailsStopSummaryItemViewBinding(constraintLayout, textView, group, flow, textView2, group2, constraintLayout, textView3, firstDivView, secondDivView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if everything through stops resolves but verticalDiv does not, i is
        // R.id.verticalDiv and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
