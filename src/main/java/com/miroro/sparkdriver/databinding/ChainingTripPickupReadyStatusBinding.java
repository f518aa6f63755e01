/*
 * Binds the pick-up ready status layout: a ConstraintLayout root with status labels, dots and
 * connector lines, guidelines and a barrier used for positioning, a progress bar, a refresh icon
 * and an included sub-layout. inflate creates the tree and passes its root to bind. bind resolves
 * twenty-four children in a fixed order and fails on the first one that is absent. The included
 * sub-layout gets its own binding through EmptyTotesWarningViewBinding.bind, in the middle of that
 * sequence. The resulting object only holds references and is immutable after construction.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ChainingTripPickupReadyStatusBinding implements ViewBinding {
    /**
     * Same object as pickReadyStatusContainerV2, because bind passes the root view for both
     * constructor arguments.
     */
    private final ConstraintLayout rootView;

    /**
     * The barrier and the four Guideline fields are ConstraintLayout helpers. They must still
     * exist in the layout for bind to succeed, whether or not a caller ever uses them.
     */
    public final Barrier barrier;

    public final View dashedDivider;

    public final View dashedDividerBtm;

    public final View dashedDividerTop;

    public final TextView findingItem;

    public final View findingItemsDot;

    public final Guideline guidelineFirst;

    public final Guideline guidelineFourth;

    public final Guideline guidelineSecond;

    public final Guideline guidelineThird;

    public final TextView lastUpdatedTime;

    public final TextView notStarted;

    public final View orderStateLineFirst;

    public final View orderStateLineSecond;

    public final View orderStateLineThird;

    public final View orderStateNotStartedDot;

    public final TextView orderStatus;

    /**
     * Held as a nested binding rather than a View. Reach the included layout's root through
     * orderStatusView.getRoot() and its children through that binding's own fields.
     */
    public final EmptyTotesWarningViewBinding orderStatusView;

    public final TextView packingUp;

    public final View packingUpDot;

    public final ProgressBar pickReadyProgress;

    /**
     * Not a child lookup. bind assigns the root view itself here, so this field can never be the
     * cause of a missing-view error.
     */
    public final ConstraintLayout pickReadyStatusContainerV2;

    public final TextView readyForPickup;

    public final View readyForPickupDot;

    public final ImageView refreshOrder;

    /**
     * Passes a null parent and false, so the view is created detached and its XML layout params
     * are not resolved against any container.
     */
    public static ChainingTripPickupReadyStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChainingTripPickupReadyStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false and the attach is done below. That way the value handed to
        // bind is the inflated root, not the parent that LayoutInflater would return when
        // attaching.
        View view = inflater.inflate(R.layout.chaining_trip_pickup_ready_status, parent, false);
        // When true, parent must be non-null. The view is added with the layout params that
        // inflate generated for it from parent.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the same reference as the public pickReadyStatusContainerV2 field.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Many neighbouring parameters share the type View or Guideline. A swapped argument in the
     * call from bind would still compile but bind the wrong views, so the argument order there
     * must track this list exactly.
     */
    private ChainingTripPickupReadyStatusBinding(ConstraintLayout rootView, Barrier barrier, View dashedDivider,
            View dashedDividerBtm, View dashedDividerTop, TextView findingItem, View findingItemsDot,
            Guideline guidelineFirst, Guideline guidelineFourth, Guideline guidelineSecond, Guideline guidelineThird,
            TextView lastUpdatedTime, TextView notStarted, View orderStateLineFirst, View orderStateLineSecond,
            View orderStateLineThird, View orderStateNotStartedDot, TextView orderStatus,
            EmptyTotesWarningViewBinding orderStatusView, TextView packingUp, View packingUpDot,
            ProgressBar pickReadyProgress, ConstraintLayout pickReadyStatusContainerV2, TextView readyForPickup,
            View readyForPickupDot, ImageView refreshOrder) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.dashedDivider = dashedDivider;
        this.dashedDividerBtm = dashedDividerBtm;
        this.dashedDividerTop = dashedDividerTop;
        this.findingItem = findingItem;
        this.findingItemsDot = findingItemsDot;
        this.guidelineFirst = guidelineFirst;
        this.guidelineFourth = guidelineFourth;
        this.guidelineSecond = guidelineSecond;
        this.guidelineThird = guidelineThird;
        this.lastUpdatedTime = lastUpdatedTime;
        this.notStarted = notStarted;
        this.orderStateLineFirst = orderStateLineFirst;
        this.orderStateLineSecond = orderStateLineSecond;
        this.orderStateLineThird = orderStateLineThird;
        this.orderStateNotStartedDot = orderStateNotStartedDot;
        this.orderStatus = orderStatus;
        this.orderStatusView = orderStatusView;
        this.packingUp = packingUp;
        this.packingUpDot = packingUpDot;
        this.pickReadyProgress = pickReadyProgress;
        this.pickReadyStatusContainerV2 = pickReadyStatusContainerV2;
        this.readyForPickup = readyForPickup;
        this.readyForPickupDot = readyForPickupDot;
        this.refreshOrder = refreshOrder;
    }

    /**
     * Walks the required IDs in alphabetical order of their field names, one nesting level per
     * lookup. The first null ends the walk and its ID is stored in i, and the later lookups are
     * skipped. So only one missing view is ever reported, even if several are absent.
     */
    public static ChainingTripPickupReadyStatusBinding bind(View view) {
        // ID of the first required view that could not be found
        int i;
        // ViewBindings.findChildViewById searches the children of view, so the root itself is
        // never matched by these lookups.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            View dashedDivider = ViewBindings.findChildViewById(view, R.id.dashedDivider);
            if (dashedDivider != null) {
                View dashedDividerBtm = ViewBindings.findChildViewById(view, R.id.dashedDividerBtm);
                if (dashedDividerBtm != null) {
                    View dashedDividerTop = ViewBindings.findChildViewById(view, R.id.dashedDividerTop);
                    if (dashedDividerTop != null) {
                        TextView findingItem = (TextView) ViewBindings.findChildViewById(view, R.id.findingItem);
                        if (findingItem != null) {
                            View findingItemsDot = ViewBindings.findChildViewById(view, R.id.findingItemsDot);
                            if (findingItemsDot != null) {
                                Guideline guidelineFirst = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineFirst);
                                if (guidelineFirst != null) {
                                    Guideline guidelineFourth = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineFourth);
                                    if (guidelineFourth != null) {
                                        Guideline guidelineSecond = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineSecond);
                                        if (guidelineSecond != null) {
                                            Guideline guidelineThird = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineThird);
                                            if (guidelineThird != null) {
                                                TextView lastUpdatedTime = (TextView) ViewBindings.findChildViewById(view, R.id.lastUpdatedTime);
                                                if (lastUpdatedTime != null) {
                                                    TextView notStarted = (TextView) ViewBindings.findChildViewById(view, R.id.notStarted);
                                                    if (notStarted != null) {
                                                        View orderStateLineFirst = ViewBindings.findChildViewById(view, R.id.orderStateLineFirst);
                                                        if (orderStateLineFirst != null) {
                                                            View orderStateLineSecond = ViewBindings.findChildViewById(view, R.id.orderStateLineSecond);
                                                            if (orderStateLineSecond != null) {
                                                                View orderStateLineThird = ViewBindings.findChildViewById(view, R.id.orderStateLineThird);
                                                                if (orderStateLineThird != null) {
                                                                    View orderStateNotStartedDot = ViewBindings.findChildViewById(view, R.id.orderStateNotStartedDot);
                                                                    if (orderStateNotStartedDot != null) {
                                                                        TextView orderStatus = (TextView) ViewBindings.findChildViewById(view, R.id.orderStatus);
                                                                        if (orderStatus != null) {
                                                                            // Only the presence of the included layout's root is
                                                                            // checked in this chain, found by
                                                                            // R.id.orderStatusView. Its inner views are handled
                                                                            // by the nested binding on the next line.
                                                                            View orderStatusViewRoot = ViewBindings.findChildViewById(view, R.id.orderStatusView);
                                                                            if (orderStatusViewRoot != null) {
                                                                                // The sub-layout is bound here, in the middle of the
                                                                                // chain, so this call runs before packingUp and the
                                                                                // later views are checked.
                                                                                EmptyTotesWarningViewBinding orderStatusView = EmptyTotesWarningViewBinding.bind(orderStatusViewRoot);
                                                                                TextView packingUp = (TextView) ViewBindings.findChildViewById(view, R.id.packingUp);
                                                                                if (packingUp != null) {
                                                                                    View packingUpDot = ViewBindings.findChildViewById(view, R.id.packingUpDot);
                                                                                    if (packingUpDot != null) {
                                                                                        ProgressBar pickReadyProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pickReadyProgress);
                                                                                        if (pickReadyProgress != null) {
                                                                                            // The root doubles as this field. The cast fails
                                                                                            // with ClassCastException if the root is not a
                                                                                            // ConstraintLayout, and that happens before
                                                                                            // readyForPickup is checked.
                                                                                            ConstraintLayout pickReadyStatusContainerV2 = (ConstraintLayout)view;
                                                                                            TextView readyForPickup = (TextView) ViewBindings.findChildViewById(view, R.id.readyForPickup);
                                                                                            if (readyForPickup != null) {
                                                                                                View readyForPickupDot = ViewBindings.findChildViewById(view, R.id.readyForPickupDot);
                                                                                                if (readyForPickupDot != null) {
                                                                                                    ImageView refreshOrder = (ImageView) ViewBindings.findChildViewById(view, R.id.refreshOrder);
                                                                                                    // Reached only with all twenty-four lookups
                                                                                                    // non-null. pickReadyStatusContainerV2 is passed
                                                                                                    // both as rootView and as its own field.
                                                                                                    if (refreshOrder != null)
                                                                                                        return new ChainingTripPickupReadyStatusBinding(pickReadyStatusContainerV2, barrier, dashedDivider, dashedDividerBtm, dashedDividerTop, findingItem, findingItemsDot, guidelineFirst, guidelineFourth, guidelineSecond, guidelineThird, lastUpdatedTime, notStarted, orderStateLineFirst, orderStateLineSecond, orderStateLineThird, orderStateNotStartedDot, orderStatus, orderStatusView, packingUp, packingUpDot, pickReadyProgress, pickReadyStatusContainerV2, readyForPickup, readyForPickupDot, refreshOrder);
                                                                                                    // Each else branch below records the ID whose lookup
                                                                                                    // failed at that depth. For instance, a layout
                                                                                                    // lacking packingUpDot but having every earlier view
                                                                                                    // leaves i as R.id.packingUpDot.
                                                                                                    i = R.id.refreshOrder;
                                                                                                } else {
                                                                                                    i = R.id.readyForPickupDot;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.readyForPickup;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.pickReadyProgress;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.packingUpDot;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.packingUp;
                                                                                }
                                                                            } else {
                                                                                i = R.id.orderStatusView;
                                                                            }
                                                                        } else {
                                                                            i = R.id.orderStatus;
                                                                        }
                                                                    } else {
                                                                        i = R.id.orderStateNotStartedDot;
                                                                    }
                                                                } else {
                                                                    i = R.id.orderStateLineThird;
                                                                }
                                                            } else {
                                                                i = R.id.orderStateLineSecond;
                                                            }
                                                        } else {
                                                            i = R.id.orderStateLineFirst;
                                                        }
                                                    } else {
                                                        i = R.id.notStarted;
                                                    }
                                                } else {
                                                    i = R.id.lastUpdatedTime;
                                                }
                                            } else {
                                                i = R.id.guidelineThird;
                                            }
                                        } else {
                                            i = R.id.guidelineSecond;
                                        }
                                    } else {
                                        i = R.id.guidelineFourth;
                                    }
                                } else {
                                    i = R.id.guidelineFirst;
                                }
                            } else {
                                i = R.id.findingItemsDot;
                            }
                        } else {
                            i = R.id.findingItem;
                        }
                    } else {
                        i = R.id.dashedDividerTop;
                    }
                } else {
                    i = R.id.dashedDividerBtm;
                }
            } else {
                i = R.id.dashedDivider;
            }
        } else {
            i = R.id.barrier;
        }
        // Converts the integer ID into its package:type/entry name for the message. In the
        // packingUpDot case, the thrown text is the fixed prefix followed by a name ending in
        // id/packingUpDot.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
