/*
 * Binds a ConstraintLayout root that holds text labels, plain marker and line views, a Guideline
 * and a refresh icon. inflate creates the view tree, attaches it if asked, and then calls bind.
 * bind looks up sixteen children by id in a fixed nested order and builds the binding only when
 * every one is found. The first absent id ends the chain with a NullPointerException naming that
 * id, so a partly filled binding is never returned. The root is exposed twice, as rootView and as
 * pickReadyStatusContainerV2.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripPickupReadyStatusV2Binding implements ViewBinding {
    /**
     * The divider, line and dot fields are typed as plain View, so callers can change only
     * View-level properties, such as visibility or background, without a cast.
     */
    public final View dashedDividerBtm;
    public final View dashedDividerTop;
    /**
     * A Guideline only positions other ConstraintLayout children, but bind still requires it like
     * any other child.
     */
    public final Guideline guideline;
    public final TextView lastUpdatedTime;
    public final TextView notStarted;
    public final View orderStateLineFirst;
    public final View orderStateLineSecond;
    public final View orderStateNotStartedDot;
    public final TextView orderStatus;
    public final TextView orderStatusDescription;
    public final TextView orderStatusHeading;
    /**
     * The root itself, identical to rootView, not found by id.
     */
    public final ConstraintLayout pickReadyStatusContainerV2;
    public final TextView preparingOrder;
    public final View preparingOrderDot;
    public final TextView readyForPickup;
    public final View readyForPickupDot;
    /**
     * Returned by getRoot, typed as ConstraintLayout instead of the View that ViewBinding
     * declares.
     */
    private final ConstraintLayout rootView;
    public final ImageView refreshOrder;

    public static TripPickupReadyStatusV2Binding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout attributes have no parent to build LayoutParams
        // from until it is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated unattached; when attachToParent is true it is added to viewGroup, which must
     * then be non-null.
     */
    public static TripPickupReadyStatusV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup, when non-null, still supplies the parent type for building the root's
        // LayoutParams even though nothing is attached here.
        View inflate = layoutInflater.inflate(R.layout.trip_pickup_ready_status_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so if a child is missing the view has already been added to
        // viewGroup.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Eighteen parameters bound by position, starting with the root and then the fields as bind
     * passes them. Many share the type TextView or View, so reordering arguments would compile and
     * silently wire the wrong fields.
     */
    private TripPickupReadyStatusV2Binding(ConstraintLayout constraintLayout, View view, View view2, Guideline guideline2, TextView textView, TextView textView2, View view3, View view4, View view5, TextView textView3, TextView textView4, TextView textView5, ConstraintLayout constraintLayout2, TextView textView6, View view6, TextView textView7, View view7, ImageView imageView) {
        this.rootView = constraintLayout;
        this.dashedDividerBtm = view;
        this.dashedDividerTop = view2;
        this.guideline = guideline2;
        this.lastUpdatedTime = textView;
        this.notStarted = textView2;
        this.orderStateLineFirst = view3;
        this.orderStateLineSecond = view4;
        this.orderStateNotStartedDot = view5;
        this.orderStatus = textView3;
        this.orderStatusDescription = textView4;
        this.orderStatusHeading = textView5;
        this.pickReadyStatusContainerV2 = constraintLayout2;
        this.preparingOrder = textView6;
        this.preparingOrderDot = view6;
        this.readyForPickup = textView7;
        this.readyForPickupDot = view7;
        this.refreshOrder = imageView;
    }

    public static TripPickupReadyStatusV2Binding bind(View view) {
        // Lookups run in the order of the nested ifs. i always holds the id of the lookup in
        // progress, so it names the first missing child.
        int i = R.id.dashedDividerBtm;
        View dashedDividerBtm = ViewBindings.findChildViewById(view, R.id.dashedDividerBtm);
        if (dashedDividerBtm != null) {
            i = R.id.dashedDividerTop;
            View dashedDividerTop = ViewBindings.findChildViewById(view, R.id.dashedDividerTop);
            if (dashedDividerTop != null) {
                i = R.id.guideline;
                // Casting a null result is harmless, but a found child whose type differs from the
                // field throws ClassCastException rather than the missing-view error.
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
                if (guideline2 != null) {
                    i = R.id.lastUpdatedTime;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.lastUpdatedTime);
                    if (textView != null) {
                        i = R.id.notStarted;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.notStarted);
                        if (textView2 != null) {
                            i = R.id.orderStateLineFirst;
                            // Line and dot views need only to exist; no widget type is checked for
                            // them.
                            View orderStateLineFirst = ViewBindings.findChildViewById(view, R.id.orderStateLineFirst);
                            if (orderStateLineFirst != null) {
                                i = R.id.orderStateLineSecond;
                                View orderStateLineSecond = ViewBindings.findChildViewById(view, R.id.orderStateLineSecond);
                                if (orderStateLineSecond != null) {
                                    i = R.id.orderStateNotStartedDot;
                                    View orderStateNotStartedDot = ViewBindings.findChildViewById(view, R.id.orderStateNotStartedDot);
                                    if (orderStateNotStartedDot != null) {
                                        i = R.id.orderStatus;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.orderStatus);
                                        if (textView3 != null) {
                                            i = R.id.orderStatusDescription;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.orderStatusDescription);
                                            if (textView4 != null) {
                                                i = R.id.orderStatusHeading;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.orderStatusHeading);
                                                if (textView5 != null) {
                                                    // The root cast sits between orderStatusHeading and
                                                    // preparingOrder, so a root that is not a
                                                    // ConstraintLayout fails here only if the first
                                                    // eleven children were found.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                    i = R.id.preparingOrder;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.preparingOrder);
                                                    if (textView6 != null) {
                                                        i = R.id.preparingOrderDot;
                                                        View preparingOrderDot = ViewBindings.findChildViewById(view, R.id.preparingOrderDot);
                                                        if (preparingOrderDot != null) {
                                                            i = R.id.readyForPickup;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.readyForPickup);
                                                            if (textView7 != null) {
                                                                i = R.id.readyForPickupDot;
                                                                View readyForPickupDot = ViewBindings.findChildViewById(view, R.id.readyForPickupDot);
                                                                if (readyForPickupDot != null) {
                                                                    i = R.id.refreshOrder;
                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.refreshOrder);
                                                                    if (imageView != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null. The cast root is passed twice, as
                                                                        // rootView and as pickReadyStatusContainerV2.
                                                                        return new TripPickupReadyStatusV2Binding(constraintLayout, dashedDividerBtm, dashedDividerTop, guideline2, textView, textView2, orderStateLineFirst, orderStateLineSecond, orderStateNotStartedDot, textView3, textView4, textView5, constraintLayout, textView6, preparingOrderDot, textView7, readyForPickupDot, imageView);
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
                        }
                    }
                }
            }
        }
        // Example: if every child up to readyForPickup exists but readyForPickupDot does not, i
        // was last set to R.id.readyForPickupDot and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
