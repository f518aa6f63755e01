/*
 * Holds references to the views of the document selection screen: a coordinator layout root, title
 * and subtitle texts, navigation bar, recycler view, continue button and help text. getRoot
 * returns the root.
 */
package com.jalrador.sdk2.inquiry.document.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

public final class DocumentSelectionBinding implements ViewBinding {
    public final Button continueButton;

    public final TextView helpText;

    public final Pi2NavigationBar navigationBar;

    public final RecyclerView recyclerView;

    public final TextView subtitleView;

    public final TextView titleView;

    public final CoordinatorLayout root;

    /**
     * Three parameters are TextViews (title, subtitle, help), so swapping them at a call site
     * still compiles but binds the wrong views. The titleText and subtitleText arguments are
     * stored as titleView and subtitleView.
     */
    public DocumentSelectionBinding(CoordinatorLayout rootView, TextView titleText, TextView subtitleText, Pi2NavigationBar navigationBar, RecyclerView recyclerView, Button continueButton, TextView helpText) {
        this.root = rootView;
        this.titleView = titleText;
        this.subtitleView = subtitleText;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
        this.continueButton = continueButton;
        this.helpText = helpText;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
