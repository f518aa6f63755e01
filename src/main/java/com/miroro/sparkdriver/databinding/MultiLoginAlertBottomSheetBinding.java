/*
 * Binds the multi_login_alert_bottom_sheet layout: two Buttons, two ImageViews and two TextViews
 * inside a ConstraintLayout root. inflate creates the tree and delegates to bind. bind finds the
 * six children one after another and gives up at the first absent one. The root is exposed both
 * through getRoot and the public root field, which hold the same object.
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

public final class MultiLoginAlertBottomSheetBinding implements ViewBinding {
    public final Button btnClose;
    /**
     * Typed ImageView, not Button, so bind casts the view with this ID to ImageView.
     */
    public final ImageView btnCross;
    public final Button btnResetPassword;
    public final ImageView carIcon;
    public final TextView description;
    /**
     * Receives the same ConstraintLayout as rootView in bind.
     */
    public final ConstraintLayout root;
    private final ConstraintLayout rootView;
    public final TextView title;

    public static MultiLoginAlertBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root starts detached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null. Inflating unattached keeps the returned view as the
     * layout root that bind casts.
     */
    public static MultiLoginAlertBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.multi_login_alert_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MultiLoginAlertBottomSheetBinding(ConstraintLayout rootView, Button btnClose, ImageView btnCross, Button btnResetPassword, ImageView carIcon, TextView description, ConstraintLayout root, TextView title) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnCross = btnCross;
        this.btnResetPassword = btnResetPassword;
        this.carIcon = carIcon;
        this.description = description;
        this.root = root;
        this.title = title;
    }

    public static MultiLoginAlertBottomSheetBinding bind(View view) {
        // The lookups run in a fixed order: btnClose, btnCross, btnResetPassword, carIcon,
        // description, title. i records the current ID. For example, if carIcon is absent, the
        // message names carIcon, and description and title are never searched.
        int i = R.id.btnClose;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (button != null) {
            i = R.id.btnCross;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCross);
            if (imageView != null) {
                i = R.id.btnResetPassword;
                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnResetPassword);
                if (button2 != null) {
                    i = R.id.carIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.carIcon);
                    if (imageView2 != null) {
                        i = R.id.description;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                        if (textView != null) {
                            // The root is cast before title is looked up. A non-ConstraintLayout
                            // root therefore throws ClassCastException here, even if title is
                            // absent.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = R.id.title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (textView2 != null) {
                                // The same constraintLayout fills both the rootView and the root
                                // parameters.
                                return new MultiLoginAlertBottomSheetBinding(constraintLayout, button, imageView, button2, imageView2, textView, constraintLayout, textView2);
                            }
                        }
                    }
                }
            }
        }
        // The only failure exit for all six nested checks. It throws NullPointerException naming
        // the ID stored in i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
