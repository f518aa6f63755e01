/*
 * Gives typed access to a scrolling details screen whose root is a LinearLayout. Of its seven
 * children, four are included layouts, each wrapped in its own binding as bind reaches it. The
 * others are a custom header view, a list and a nested scroll view. bind walks the children in a
 * fixed order, recording the current id so a missing one can be reported. The instance is built
 * only after every child is found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.ui.EarningTripDetailsHeader;

public final class ActivityEarningTripDetailsBinding implements ViewBinding {
    /**
     * An included layout, so its inner views are reached through LayoutAdjustedTipBannerBinding.
     */
    public final LayoutAdjustedTipBannerBinding adjustedTipMessage;
    /**
     * A custom view type. bind casts the found view to it, so a view with this id but another
     * class throws ClassCastException.
     */
    public final EarningTripDetailsHeader headerView;
    public final LoadingProgressBarBinding includedProgressBar;
    /**
     * Typed LinearLayout here and in getRoot, unlike the ConstraintLayout roots of the other
     * bindings.
     */
    private final LinearLayout rootView;
    public final ToolbarBinding toolbar;
    public final RecyclerView tripDetailsListView;
    public final NestedScrollView tripDetailsRootView;
    /**
     * Bound last, directly inside the constructor call in bind.
     */
    public final LayoutUnconfirmedTipBannerBinding unconfirmedTipMessage;

    private ActivityEarningTripDetailsBinding(LinearLayout rootView2, LayoutAdjustedTipBannerBinding adjustedTipMessage2, EarningTripDetailsHeader headerView2, LoadingProgressBarBinding includedProgressBar2, ToolbarBinding toolbar2, RecyclerView tripDetailsListView2, NestedScrollView tripDetailsRootView2, LayoutUnconfirmedTipBannerBinding unconfirmedTipMessage2) {
        this.rootView = rootView2;
        this.adjustedTipMessage = adjustedTipMessage2;
        this.headerView = headerView2;
        this.includedProgressBar = includedProgressBar2;
        this.toolbar = toolbar2;
        this.tripDetailsListView = tripDetailsListView2;
        this.tripDetailsRootView = tripDetailsRootView2;
        this.unconfirmedTipMessage = unconfirmedTipMessage2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEarningTripDetailsBinding inflate(LayoutInflater inflater) {
        // No parent, so the inflated root is left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityEarningTripDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. The parent only shapes layout params, and addView
        // attaches afterward, which fails on a null parent.
        View root = inflater.inflate(R.layout.activity_earning_trip_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEarningTripDetailsBinding bind(View rootView2) {
        // Starts the chain with the first lookup's id. Each later step overwrites i before its
        // lookup, so a failure is always reported under the correct id.
        int i = R.id.adjustedTipMessage;
        View adjustedTipMessage2 = ViewBindings.findChildViewById(rootView2, R.id.adjustedTipMessage);
        if (adjustedTipMessage2 != null) {
            // The first include is bound immediately, so its nested checks run before the header
            // lookup.
            LayoutAdjustedTipBannerBinding bind = LayoutAdjustedTipBannerBinding.bind(adjustedTipMessage2);
            i = R.id.headerView;
            EarningTripDetailsHeader headerView2 = (EarningTripDetailsHeader) ViewBindings.findChildViewById(rootView2, R.id.headerView);
            if (headerView2 != null) {
                i = R.id.includedProgressBar;
                View includedProgressBar2 = ViewBindings.findChildViewById(rootView2, R.id.includedProgressBar);
                if (includedProgressBar2 != null) {
                    // Bound before the toolbar lookup. Each include is wrapped as soon as its view
                    // is found, not at the end.
                    LoadingProgressBarBinding bind2 = LoadingProgressBarBinding.bind(includedProgressBar2);
                    i = R.id.toolbar;
                    View toolbar2 = ViewBindings.findChildViewById(rootView2, R.id.toolbar);
                    if (toolbar2 != null) {
                        ToolbarBinding bind3 = ToolbarBinding.bind(toolbar2);
                        i = R.id.tripDetailsListView;
                        RecyclerView tripDetailsListView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.tripDetailsListView);
                        if (tripDetailsListView2 != null) {
                            i = R.id.tripDetailsRootView;
                            // The found view is cast to NestedScrollView, so a view of another
                            // class under this id fails here rather than at the null check.
                            NestedScrollView tripDetailsRootView2 = (NestedScrollView) ViewBindings.findChildViewById(rootView2, R.id.tripDetailsRootView);
                            if (tripDetailsRootView2 != null) {
                                i = R.id.unconfirmedTipMessage;
                                View unconfirmedTipMessage2 = ViewBindings.findChildViewById(rootView2, R.id.unconfirmedTipMessage);
                                if (unconfirmedTipMessage2 != null) {
                                    // The root cast to LinearLayout comes only after all seven
                                    // lookups. A root of another type throws ClassCastException
                                    // only once every child exists.
                                    return new ActivityEarningTripDetailsBinding((LinearLayout) rootView2, bind, headerView2, bind2, bind3, tripDetailsListView2, tripDetailsRootView2, LayoutUnconfirmedTipBannerBinding.bind(unconfirmedTipMessage2));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with the first five children present but tripDetailsRootView absent, i holds
        // that id and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
