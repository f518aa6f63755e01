/*
 * Binds the confirmed-trip tip view layout to typed fields. These are the tip amount, date and
 * title texts, plus a reimbursement row made of two texts, a divider and a Group. Either inflate
 * overload inflates detached, optionally attaches, and passes the root to bind. bind looks up
 * seven required children in order and throws naming the first that is missing. The root
 * ConstraintLayout is stored twice, as rootView and as earningMessageLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripConfirmedTipViewBinding implements ViewBinding {
    /**
     * Same object as rootView, since bind passes the root for both.
     */
    public final ConstraintLayout earningMessageLayout;
    private final ConstraintLayout rootView;
    public final TextView tipAmount;
    public final TextView tipDate;
    public final TextView tipReimbursement;
    public final TextView tipReimbursementAmount;
    /**
     * A plain View that bind does not cast, so any view type with this ID is accepted.
     */
    public final View tipReimbursementDivider;
    /**
     * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
     * references.
     */
    public final Group tipReimbursementGroup;
    public final TextView title;

    /**
     * Passes a null parent and no attachment, so XML layout attributes on the root produce no
     * layout params.
     */
    public static TripConfirmedTipViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so the parent's layout params apply, then attaches only when attachToParent is true.
     * This path requires a non-null viewGroup.
     */
    public static TripConfirmedTipViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_confirmed_tip_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripConfirmedTipViewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view, Group group, TextView textView5) {
        this.rootView = constraintLayout;
        this.earningMessageLayout = constraintLayout2;
        this.tipAmount = textView;
        this.tipDate = textView2;
        this.tipReimbursement = textView3;
        this.tipReimbursementAmount = textView4;
        this.tipReimbursementDivider = view;
        this.tipReimbursementGroup = group;
        this.title = textView5;
    }

    /**
     * i always holds the ID of the lookup in progress. For example, if tipReimbursement_amount is
     * absent, i equals R.id.tipReimbursement_amount when the nested ifs fall through, and that
     * name ends the message.
     */
    public static TripConfirmedTipViewBinding bind(View view) {
        // Cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing child can be reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.tipAmount;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tipAmount);
        if (textView != null) {
            i = R.id.tipDate;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tipDate);
            if (textView2 != null) {
                i = R.id.tipReimbursement;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tipReimbursement);
                if (textView3 != null) {
                    i = R.id.tipReimbursement_amount;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tipReimbursement_amount);
                    if (textView4 != null) {
                        i = R.id.tipReimbursement_divider;
                        View dividerView = ViewBindings.findChildViewById(view, R.id.tipReimbursement_divider);
                        if (dividerView != null) {
                            i = R.id.tipReimbursement_group;
                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.tipReimbursement_group);
                            if (group != null) {
                                i = R.id.title;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (textView5 != null) {
                                    return new TripConfirmedTipViewBinding(constraintLayout, constraintLayout, textView, textView2, textView3, textView4, dividerView, group, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
