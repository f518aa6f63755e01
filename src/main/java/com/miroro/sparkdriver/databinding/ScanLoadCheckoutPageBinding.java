/*
 * Binds scan_load_checkout_page, giving direct references to a dismiss Button, a title and a
 * message TextView, a warning ImageView and the root ConstraintLayout. bind looks up the four
 * child views by id and builds the binding once they all exist. The root is exposed both as
 * rootLayout and through getRoot. A missing child ends in a NullPointerException naming that
 * child's resource id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ScanLoadCheckoutPageBinding implements ViewBinding {
    public final Button btnDismiss;

    public final TextView checkoutReviewMessage;

    public final TextView checkoutReviewTitle;

    /**
     * Refers to the same object as rootView, since bind sets both from the root it received.
     */
    public final ConstraintLayout rootLayout;

    public final ImageView warningIcon;

    private final ConstraintLayout rootView;

    private ScanLoadCheckoutPageBinding(ConstraintLayout rootView, Button btnDismiss,
            TextView checkoutReviewMessage, TextView checkoutReviewTitle,
            ConstraintLayout rootLayout, ImageView warningIcon) {
        this.rootView = rootView;
        this.btnDismiss = btnDismiss;
        this.checkoutReviewMessage = checkoutReviewMessage;
        this.checkoutReviewTitle = checkoutReviewTitle;
        this.rootLayout = rootLayout;
        this.warningIcon = warningIcon;
    }

    public static ScanLoadCheckoutPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScanLoadCheckoutPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scan_load_checkout_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScanLoadCheckoutPageBinding bind(View rootView) {
        int id = R.id.btnDismiss;
        Button btnDismiss = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnDismiss != null) {
            id = R.id.checkoutReviewMessage;
            TextView checkoutReviewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutReviewMessage != null) {
                id = R.id.checkoutReviewTitle;
                TextView checkoutReviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (checkoutReviewTitle != null) {
                    // The root is cast from rootView directly, not looked up, because the child
                    // search covers only descendants. This step has no null check, so it never
                    // changes id and never triggers the throw.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    id = R.id.warningIcon;
                    ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (warningIcon != null) {
                        return new ScanLoadCheckoutPageBinding((ConstraintLayout) rootView, btnDismiss, checkoutReviewMessage, checkoutReviewTitle, rootLayout, warningIcon);
                    }
                }
            }
        }
        // Example: with btnDismiss present but checkoutReviewMessage absent, id was last set to
        // R.id.checkoutReviewMessage, so that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
