/*
 * Holds typed references to the required views of the trip details header layout, so callers can
 * read and update them without repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds each child by id in a fixed order, casts it to its expected
 * type and passes them all to the private constructor. If any lookup returns null, bind stops
 * there and throws a NullPointerException naming the missing id, so a returned binding never holds
 * a null field. The nested earning message layout is wrapped in its own binding rather than held
 * as a plain view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.chaining.tripdetails.ui.TripDetailsSummaryView;
import com.miroro.sparkdriver.features.trips.ui.TripDetailsPriceBreakdownView;

public final class TripDetailsHeaderViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts it to ConstraintLayout, so a layout with another
     * root type fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TripDetailsPriceBreakdownView deliveryPriceView;

    /**
     * A binding for an included layout, not a view; its own fields give access to the views inside
     * it.
     */
    public final ViewWarningTextBlueBackgroundBinding earningMessageLayout;

    public final ImageButton estInfoButton;

    /**
     * A ConstraintLayout helper whose visibility applies to every view it references, so hiding it
     * hides them together.
     */
    public final Group estimatedAmountGroup;

    public final TextView estimatedPayout;

    public final TripDetailsPriceBreakdownView extraEarningView;

    public final FrameLayout frameLayoutMap;

    /**
     * The same object as rootView, exposed under the layout's own id; bind takes it from the cast
     * root rather than from a lookup.
     */
    public final ConstraintLayout headerViewRoot;

    public final TripDetailsPriceBreakdownView incidentalEarningView;

    /**
     * A constraint helper that lines up against the edge of the views it references; it draws
     * nothing itself.
     */
    public final Barrier infoTextBarrier;

    public final ConstraintLayout priceBreakupLayout;

    public final TripDetailsPriceBreakdownView taxEarningView;

    public final View tipInfoDivider;

    public final TextView tipInfoText;

    public final TripDetailsPriceBreakdownView tipsView;

    public final TextView totalOrderAndDistance;

    public final TripDetailsSummaryView tripDetailsSummaryView;

    /**
     * Only bind calls this, after checking every argument for null, which is why no check is
     * repeated here.
     */
    private TripDetailsHeaderViewBinding(ConstraintLayout rootView,
            TripDetailsPriceBreakdownView deliveryPriceView,
            ViewWarningTextBlueBackgroundBinding earningMessageLayout,
            ImageButton estInfoButton, Group estimatedAmountGroup, TextView estimatedPayout,
            TripDetailsPriceBreakdownView extraEarningView, FrameLayout frameLayoutMap,
            ConstraintLayout headerViewRoot,
            TripDetailsPriceBreakdownView incidentalEarningView, Barrier infoTextBarrier,
            ConstraintLayout priceBreakupLayout, TripDetailsPriceBreakdownView taxEarningView,
            View tipInfoDivider, TextView tipInfoText, TripDetailsPriceBreakdownView tipsView,
            TextView totalOrderAndDistance, TripDetailsSummaryView tripDetailsSummaryView) {
        this.rootView = rootView;
        this.deliveryPriceView = deliveryPriceView;
        this.earningMessageLayout = earningMessageLayout;
        this.estInfoButton = estInfoButton;
        this.estimatedAmountGroup = estimatedAmountGroup;
        this.estimatedPayout = estimatedPayout;
        this.extraEarningView = extraEarningView;
        this.frameLayoutMap = frameLayoutMap;
        this.headerViewRoot = headerViewRoot;
        this.incidentalEarningView = incidentalEarningView;
        this.infoTextBarrier = infoTextBarrier;
        this.priceBreakupLayout = priceBreakupLayout;
        this.taxEarningView = taxEarningView;
        this.tipInfoDivider = tipInfoDivider;
        this.tipInfoText = tipInfoText;
        this.tipsView = tipsView;
        this.totalOrderAndDistance = totalOrderAndDistance;
        this.tripDetailsSummaryView = tripDetailsSummaryView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TripDetailsHeaderViewBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached; the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static TripDetailsHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the root's layout params be built for it. Attach is always false
        // here and done by addView below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.trip_details_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a view that already holds this layout. Throws NullPointerException when a
     * required child is absent, and ClassCastException when a child or the root has an unexpected
     * type.
     */
    public static TripDetailsHeaderViewBinding bind(View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; only a full
        // run reaches the return inside it.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that was
            // not found; views after it are never looked up.
            id = R.id.deliveryPriceView;
            TripDetailsPriceBreakdownView deliveryPriceView = (TripDetailsPriceBreakdownView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryPriceView == null) {
                break missingId;
            }

            id = R.id.earningMessageLayout;
            View earningMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (earningMessageLayout == null) {
                break missingId;
            }
            // The included layout's root was found just above; its inner views are bound from that
            // root by its own binding.
            ViewWarningTextBlueBackgroundBinding binding_earningMessageLayout = ViewWarningTextBlueBackgroundBinding.bind(earningMessageLayout);

            id = R.id.estInfoButton;
            ImageButton estInfoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (estInfoButton == null) {
                break missingId;
            }

            id = R.id.estimatedAmountGroup;
            Group estimatedAmountGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (estimatedAmountGroup == null) {
                break missingId;
            }

            id = R.id.estimatedPayout;
            TextView estimatedPayout = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (estimatedPayout == null) {
                break missingId;
            }

            id = R.id.extraEarningView;
            TripDetailsPriceBreakdownView extraEarningView = (TripDetailsPriceBreakdownView) ViewBindings.findChildViewById(rootView, id);
            if (extraEarningView == null) {
                break missingId;
            }

            id = R.id.frameLayoutMap;
            FrameLayout frameLayoutMap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutMap == null) {
                break missingId;
            }

            // There is no lookup here because the header root is the layout's root itself, so no
            // null check is needed.
            ConstraintLayout headerViewRoot = (ConstraintLayout) rootView;

            id = R.id.incidentalEarningView;
            TripDetailsPriceBreakdownView incidentalEarningView = (TripDetailsPriceBreakdownView) ViewBindings.findChildViewById(rootView, id);
            if (incidentalEarningView == null) {
                break missingId;
            }

            id = R.id.infoTextBarrier;
            Barrier infoTextBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (infoTextBarrier == null) {
                break missingId;
            }

            id = R.id.priceBreakupLayout;
            ConstraintLayout priceBreakupLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceBreakupLayout == null) {
                break missingId;
            }

            id = R.id.taxEarningView;
            TripDetailsPriceBreakdownView taxEarningView = (TripDetailsPriceBreakdownView) ViewBindings.findChildViewById(rootView, id);
            if (taxEarningView == null) {
                break missingId;
            }

            id = R.id.tipInfoDivider;
            View tipInfoDivider = ViewBindings.findChildViewById(rootView, id);
            if (tipInfoDivider == null) {
                break missingId;
            }

            id = R.id.tipInfoText;
            TextView tipInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipInfoText == null) {
                break missingId;
            }

            id = R.id.tipsView;
            TripDetailsPriceBreakdownView tipsView = (TripDetailsPriceBreakdownView) ViewBindings.findChildViewById(rootView, id);
            if (tipsView == null) {
                break missingId;
            }

            id = R.id.totalOrderAndDistance;
            TextView totalOrderAndDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalOrderAndDistance == null) {
                break missingId;
            }

            id = R.id.tripDetailsSummaryView;
            TripDetailsSummaryView tripDetailsSummaryView = (TripDetailsSummaryView) ViewBindings.findChildViewById(rootView, id);
            if (tripDetailsSummaryView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is passed as both the root and
            // headerViewRoot.
            return new TripDetailsHeaderViewBinding((ConstraintLayout) rootView, deliveryPriceView,
                    binding_earningMessageLayout, estInfoButton, estimatedAmountGroup,
                    estimatedPayout, extraEarningView, frameLayoutMap,
                    headerViewRoot, incidentalEarningView, infoTextBarrier,
                    priceBreakupLayout, taxEarningView, tipInfoDivider,
                    tipInfoText, tipsView, totalOrderAndDistance,
                    tripDetailsSummaryView);
        }
        // Turns the int id into its full resource name. For example, if estInfoButton were the
        // first one missing, the message would end in package:id/estInfoButton form.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned for a layout that does not match.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
