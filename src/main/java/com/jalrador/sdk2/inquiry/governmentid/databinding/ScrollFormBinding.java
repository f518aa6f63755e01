/*
 * Final references to the views of one scrolling form, set once in the constructor. Its root,
 * returned by getRoot, is a ScrollView rather than a CoordinatorLayout, and submitButton is a
 * ButtonWithLoadingIndicator rather than a plain Button.
 */
package com.jalrador.sdk2.inquiry.governmentid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

/**
 * A view binding for a layout resource.
 */
public final class ScrollFormBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView titleText;
    public final Button backButton;
    public final ImageView frontImage;
    public final TextView bodyText;
    public final ImageView backImage;
    public final Pi2NavigationBar navigationBar;
    public final TextView footerText;
    public final ButtonWithLoadingIndicator submitButton;

    /**
     * frontImage and backImage are both ImageViews, and titleText, bodyText and footerText are all
     * TextViews. The constructor cannot catch any of these arguments being swapped.
     */
    public ScrollFormBinding(ScrollView rootView, TextView titleText, Button backButton, ImageView frontImage,
            TextView bodyText, ImageView backImage, Pi2NavigationBar navigationBar, TextView footerText,
            ButtonWithLoadingIndicator submitButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backButton = backButton;
        this.frontImage = frontImage;
        this.bodyText = bodyText;
        this.backImage = backImage;
        this.navigationBar = navigationBar;
        this.footerText = footerText;
        this.submitButton = submitButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
