/*
 * Binds the trip_details_shopping_item_view layout into typed fields for its ConstraintLayout root
 * and eleven children. These are two Barriers, three plain Views, an ImageView, a TextView and
 * four TripDetailsBaseItemView instances. The inflate overloads inflate the layout without
 * attaching it and may attach it afterwards, then hand the root to bind. bind resolves the
 * children one by one in declaration order and returns a binding only if every one is found.
 * Otherwise it throws NullPointerException naming the first id that was absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

/**
 * Each public field is final and set once by the private constructor, so the binding is not
 * updated if views are later added to or removed from the layout.
 */
public final class TripDetailsShoppingItemViewBinding implements ViewBinding {
    /**
     * Both barriers are ConstraintLayout helpers; they only position other views and draw nothing
     * themselves.
     */
    public final Barrier barrierEnd;
    public final Barrier barrierOrder;
    /**
     * Typed as plain View, so bind checks only that the id exists, not its concrete class.
     */
    public final View bottomGuideline;
    public final View divider;
    public final ImageView iconView;
    private final ConstraintLayout rootView;
    /**
     * shopperUserInfo, shoppingTimeInfo, tripTimeInfo and userInfo share one custom type. They are
     * told apart only by their ids in the layout.
     */
    public final TripDetailsBaseItemView shopperUserInfo;
    public final TripDetailsBaseItemView shoppingTimeInfo;
    public final TextView tripDistance;
    public final TripDetailsBaseItemView tripTimeInfo;
    public final TripDetailsBaseItemView userInfo;
    public final View verticalLineView;

    /**
     * Uses no parent, so the root's layout params come from the layout's own attributes alone.
     */
    public static TripDetailsShoppingItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, a null viewGroup throws at addView.
     */
    public static TripDetailsShoppingItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_details_shopping_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TripDetailsShoppingItemViewBinding(ConstraintLayout constraintLayout, Barrier barrier, Barrier barrier2, View view, View view2, ImageView imageView, TripDetailsBaseItemView tripDetailsBaseItemView, TripDetailsBaseItemView tripDetailsBaseItemView2, TextView textView, TripDetailsBaseItemView tripDetailsBaseItemView3, TripDetailsBaseItemView tripDetailsBaseItemView4, View view3) {
        this.rootView = constraintLayout;
        this.barrierEnd = barrier;
        this.barrierOrder = barrier2;
        this.bottomGuideline = view;
        this.divider = view2;
        this.iconView = imageView;
        this.shopperUserInfo = tripDetailsBaseItemView;
        this.shoppingTimeInfo = tripDetailsBaseItemView2;
        this.tripDistance = textView;
        this.tripTimeInfo = tripDetailsBaseItemView3;
        this.userInfo = tripDetailsBaseItemView4;
        this.verticalLineView = view3;
    }

    /**
     * Eleven lookups are nested in the same order as the constructor's parameters after the root.
     * i tracks the id being looked up so the final exception can report the one that was missing.
     * For example, if both barriers and bottomGuideline resolve but divider does not, the loop
     * exits with i equal to R.id.divider.
     */
    public static TripDetailsShoppingItemViewBinding bind(View view) {
        int i = R.id.barrierEnd;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrierEnd);
        if (barrier != null) {
            i = R.id.barrierOrder;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, R.id.barrierOrder);
            if (barrier2 != null) {
                i = R.id.bottomGuideline;
                View guidelineView = ViewBindings.findChildViewById(view, R.id.bottomGuideline);
                if (guidelineView != null) {
                    i = R.id.divider;
                    View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
                    if (dividerView != null) {
                        i = R.id.iconView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconView);
                        if (imageView != null) {
                            i = R.id.shopperUserInfo;
                            // The casts to TripDetailsBaseItemView assume the layout declares that
                            // class under these ids; a different class would make the cast throw
                            // ClassCastException instead of returning.
                            TripDetailsBaseItemView tripDetailsBaseItemView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.shopperUserInfo);
                            if (tripDetailsBaseItemView != null) {
                                i = R.id.shoppingTimeInfo;
                                TripDetailsBaseItemView tripDetailsBaseItemView2 = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.shoppingTimeInfo);
                                if (tripDetailsBaseItemView2 != null) {
                                    i = R.id.tripDistance;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tripDistance);
                                    if (textView != null) {
                                        i = R.id.tripTimeInfo;
                                        TripDetailsBaseItemView tripDetailsBaseItemView3 = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.tripTimeInfo);
                                        if (tripDetailsBaseItemView3 != null) {
                                            i = R.id.userInfo;
                                            TripDetailsBaseItemView tripDetailsBaseItemView4 = (TripDetailsBaseItemView) ViewBindings.findChildViewById(view, R.id.userInfo);
                                            if (tripDetailsBaseItemView4 != null) {
                                                i = R.id.verticalLineView;
                                                View lineView = ViewBindings.findChildViewById(view, R.id.verticalLineView);
                                                if (lineView != null) {
                                                    // The root is cast last, after every child has been
                                                    // found. The argument order must match the
                                                    // constructor, since several parameters share a type
                                                    // and swapped arguments would still compile.
                                                    return new TripDetailsShoppingItemViewBinding((ConstraintLayout) view, barrier, barrier2, guidelineView, dividerView, imageView, tripDetailsBaseItemView, tripDetailsBaseItemView2, textView, tripDetailsBaseItemView3, tripDetailsBaseItemView4, lineView);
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
        // Only reached after a null lookup; the resource name of i identifies which id the layout
        // lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
