/*
 * Final references to the views of one list layout, assigned once in the constructor. getRoot
 * returns the top CoordinatorLayout that ViewBinding requires, and the RecyclerView in tipsList is
 * stored as given, with no adapter set here.
 */
package com.jalrador.sdk2.inquiry.governmentid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

/**
 * A view binding for a layout resource.
 */
public final class ListLayoutBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageView icon;
    public final View divider;
    public final Pi2NavigationBar navigationBar;
    public final RecyclerView tipsList;
    public final TextView titleText;
    public final TextView headerText;
    public final TextView bodyText;
    public final TextView footerText;

    /**
     * The four TextView parameters come last, in a fixed order: title, header, body, footer.
     * Passing them in another order compiles but binds each field to the wrong view.
     */
    public ListLayoutBinding(CoordinatorLayout rootView, ImageView icon, View divider, Pi2NavigationBar navigationBar,
            RecyclerView tipsList, TextView titleText, TextView headerText, TextView bodyText, TextView footerText) {
        this.rootView = rootView;
        this.icon = icon;
        this.divider = divider;
        this.navigationBar = navigationBar;
        this.tipsList = tipsList;
        this.titleText = titleText;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
