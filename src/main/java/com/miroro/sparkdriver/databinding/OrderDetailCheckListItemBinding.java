/*
 * Binds one row of the order detail check list. Under a ConstraintLayout root sit an
 * AmountOrderItemView, customer and order texts, loadedIn and osn heading/value pairs, a divider
 * and two Barriers. inflate creates the tree from the layout resource and passes it to bind, which
 * finds eleven children by ID in a fixed sequence and builds the binding only if every one is
 * present. getRoot returns the root, and each binding belongs to one inflated row.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;

public final class OrderDetailCheckListItemBinding implements ViewBinding {

    @NonNull
    public final AmountOrderItemView actionView;

    @NonNull
    public final TextView customerName;

    /**
     * Typed as plain View, so bind stores whatever view carries the divider ID without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView loadedIn;

    @NonNull
    public final TextView loadedInValue;

    /**
     * A Barrier is a ConstraintLayout helper. It is bound here like any other child, and bind
     * fails if it is absent from the layout.
     */
    @NonNull
    public final Barrier nameAndItemCountBarrier;

    @NonNull
    public final TextView order;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final Barrier osnBarrier;

    @NonNull
    public final TextView osnHeading;

    @NonNull
    public final TextView osnValue;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static OrderDetailCheckListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OrderDetailCheckListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true the view is added below, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.order_detail_check_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Twelve parameters in the order root, actionView, customerName, divider, loadedIn,
     * loadedInValue, nameAndItemCountBarrier, order, orderNumber, osnBarrier, osnHeading,
     * osnValue. Seven of them are TextView, so a reordered argument still compiles and silently
     * binds the wrong view.
     */
    private OrderDetailCheckListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AmountOrderItemView amountOrderItemView, @NonNull TextView textView, @NonNull View view, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull Barrier barrier, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull Barrier barrier2, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = constraintLayout;
        this.actionView = amountOrderItemView;
        this.customerName = textView;
        this.divider = view;
        this.loadedIn = textView2;
        this.loadedInValue = textView3;
        this.nameAndItemCountBarrier = barrier;
        this.order = textView4;
        this.orderNumber = textView5;
        this.osnBarrier = barrier2;
        this.osnHeading = textView6;
        this.osnValue = textView7;
    }

    @NonNull
    public static OrderDetailCheckListItemBinding bind(@NonNull View view) {
        // Each lookup sets i first and nests the next one inside its success branch, so the first
        // null falls through to the single throw with i holding that ID. For example, if
        // everything through orderNumber is found but osnBarrier is missing, the message names
        // osnBarrier and the last two children are never searched.
        int i = R.id.actionView;
        AmountOrderItemView amountOrderItemView = (AmountOrderItemView) ViewBindings.findChildViewById(view, i);
        if (amountOrderItemView != null) {
            i = R.id.customerName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.divider;
                // No cast here, so a view of any type with this ID is accepted.
                View divider = ViewBindings.findChildViewById(view, i);
                if (divider != null) {
                    i = R.id.loadedIn;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.loadedInValue;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.id.nameAndItemCountBarrier;
                            // Barriers are cast to Barrier, so a view with this ID of another type
                            // throws ClassCastException instead of the missing-view
                            // NullPointerException.
                            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
                            if (barrier != null) {
                                i = R.id.order;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = R.id.orderNumber;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView5 != null) {
                                        i = R.id.osnBarrier;
                                        Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, i);
                                        if (barrier2 != null) {
                                            i = R.id.osnHeading;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView6 != null) {
                                                i = R.id.osnValue;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView7 != null) {
                                                    // The root is cast only after all eleven children
                                                    // are found; a root that is not a ConstraintLayout
                                                    // throws ClassCastException here.
                                                    return new OrderDetailCheckListItemBinding((ConstraintLayout) view, amountOrderItemView, textView, divider, textView2, textView3, barrier, textView4, textView5, barrier2, textView6, textView7);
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
        }
        // Reached only from a failed lookup. getResourceName turns the numeric ID held in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
