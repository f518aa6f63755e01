/*
 * Binds the additional earnings screen: bind looks up ten children of the root in a fixed order,
 * barrier through value, and returns a binding exposing them. The included toolbar is wrapped in
 * its own ToolbarBinding. The inflate overloads build the layout and then call bind, and getRoot
 * returns the root cast to ConstraintLayout. Any lookup returning null ends binding with a
 * NullPointerException that names the id being sought at that moment.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.CardTextView;

public final class ActivityAdditionalEarningsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Barrier and Group are ConstraintLayout helpers, bound here by id like any other child.
     */
    public final Barrier barrier;
    public final View divider;
    public final AppCompatTextView extraDetails;
    public final Group extraDetailsGroup;
    public final View headerSpace;
    public final TextView label;
    public final TextView learnMore;
    public final CardTextView learnMoreCard;
    /**
     * Holds the ToolbarBinding built from the toolbar View found in bind, not that View itself.
     */
    public final ToolbarBinding toolbar;
    public final TextView value;

    private ActivityAdditionalEarningsBinding(ConstraintLayout constraintLayout, Barrier barrier, View view, AppCompatTextView appCompatTextView, Group group, View view2, TextView textView, TextView textView2, CardTextView cardTextView, ToolbarBinding toolbarBinding, TextView textView3) {
        this.rootView = constraintLayout;
        this.barrier = barrier;
        this.divider = view;
        this.extraDetails = appCompatTextView;
        this.extraDetailsGroup = group;
        this.headerSpace = view2;
        this.label = textView;
        this.learnMore = textView2;
        this.learnMoreCard = cardTextView;
        this.toolbar = toolbarBinding;
        this.value = textView3;
    }

    public static ActivityAdditionalEarningsBinding bind(View view) {
        // i is reassigned before every lookup, so a failure reports the exact id not found. If
        // extraDetailsGroup is absent, barrier, divider and extraDetails have already been found
        // and the message carries the resource name of R.id.extraDetailsGroup.
        int i = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            i = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
            if (dividerView != null) {
                i = R.id.extraDetails;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.extraDetails);
                if (appCompatTextView != null) {
                    i = R.id.extraDetailsGroup;
                    Group group = (Group) ViewBindings.findChildViewById(view, R.id.extraDetailsGroup);
                    if (group != null) {
                        i = R.id.headerSpace;
                        View headerSpaceView = ViewBindings.findChildViewById(view, R.id.headerSpace);
                        if (headerSpaceView != null) {
                            i = R.id.label;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.label);
                            if (textView != null) {
                                i = R.id.learnMore;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.learnMore);
                                if (textView2 != null) {
                                    i = R.id.learnMoreCard;
                                    CardTextView cardTextView = (CardTextView) ViewBindings.findChildViewById(view, R.id.learnMoreCard);
                                    if (cardTextView != null) {
                                        i = R.id.toolbar;
                                        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbarView != null) {
                                            // ToolbarBinding.bind runs before value is searched,
                                            // so the toolbar is bound even on a path that then
                                            // fails because value is not found.
                                            ToolbarBinding bind = ToolbarBinding.bind(toolbarView);
                                            // value is the last lookup; bind constructs the
                                            // binding only once it is found, passing the views in
                                            // constructor order.
                                            i = R.id.value;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.value);
                                            if (textView3 != null) {
                                                // Argument order must match the constructor. The two
                                                // plain Views, divider and headerSpace, share a
                                                // type, as do the three TextViews, so swapping any
                                                // of them still compiles but binds the wrong views.
                                                return new ActivityAdditionalEarningsBinding((ConstraintLayout) view, barrier, dividerView, appCompatTextView, group, headerSpaceView, textView, textView2, cardTextView, bind, textView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, since every success returns from inside the nesting;
        // getResourceName converts i to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityAdditionalEarningsBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent and no attachment; the resulting root is unparented and bound exactly as
        // in the three-argument form.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAdditionalEarningsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false; when attachToParent is true the view is added to viewGroup afterwards,
        // which then must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_additional_earnings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Same object bind received as its view argument.
        return this.rootView;
    }
}
