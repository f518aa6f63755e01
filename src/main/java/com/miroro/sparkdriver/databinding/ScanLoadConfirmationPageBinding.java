/*
 * Binds scan_load_confirmation_page, exposing eight views: an icon, a title and a message for the
 * load instruction, label and value TextViews for the container and the stop number, and an OK
 * Button. inflate loads the layout and passes the root to bind. bind resolves all eight children
 * by id in a fixed nested chain and constructs the binding only at the innermost level. Any
 * missing child stops the chain, and the method throws with that child's resource name.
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

public final class ScanLoadConfirmationPageBinding implements ViewBinding {
    public final TextView containerLabelValueView;

    public final TextView containerLabelView;

    public final ImageView loadContainerIcon;

    public final TextView loadContainerInstructionMsg;

    public final TextView loadContainerInstructionTitle;

    public final Button okButton;

    public final TextView stopNumberLabelView;

    public final TextView stopNumberValueView;

    private final ConstraintLayout rootView;

    private ScanLoadConfirmationPageBinding(ConstraintLayout rootView,
            TextView containerLabelValueView, TextView containerLabelView,
            ImageView loadContainerIcon, TextView loadContainerInstructionMsg,
            TextView loadContainerInstructionTitle, Button okButton, TextView stopNumberLabelView,
            TextView stopNumberValueView) {
        this.rootView = rootView;
        this.containerLabelValueView = containerLabelValueView;
        this.containerLabelView = containerLabelView;
        this.loadContainerIcon = loadContainerIcon;
        this.loadContainerInstructionMsg = loadContainerInstructionMsg;
        this.loadContainerInstructionTitle = loadContainerInstructionTitle;
        this.okButton = okButton;
        this.stopNumberLabelView = stopNumberLabelView;
        this.stopNumberValueView = stopNumberValueView;
    }

    /**
     * For callers with no parent: the root is inflated without layout parameters from a container
     * and is not attached.
     */
    public static ScanLoadConfirmationPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScanLoadConfirmationPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Layout parameters come from parent, while the view stays detached until the optional
        // addView below.
        View root = inflater.inflate(R.layout.scan_load_confirmation_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The eight lookups nest eight levels deep, and each level runs only if the previous view was
     * found, so the innermost constructor call never receives a null view.
     */
    public static ScanLoadConfirmationPageBinding bind(View rootView) {
        // id is reassigned before every lookup and is the value the final throw reports.
        int id = R.id.containerLabelValueView;
        TextView containerLabelValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (containerLabelValueView != null) {
            id = R.id.containerLabelView;
            TextView containerLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (containerLabelView != null) {
                id = R.id.loadContainerIcon;
                ImageView loadContainerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (loadContainerIcon != null) {
                    id = R.id.loadContainerInstructionMsg;
                    TextView loadContainerInstructionMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (loadContainerInstructionMsg != null) {
                        id = R.id.loadContainerInstructionTitle;
                        TextView loadContainerInstructionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (loadContainerInstructionTitle != null) {
                            id = R.id.okButton;
                            Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (okButton != null) {
                                id = R.id.stopNumberLabelView;
                                TextView stopNumberLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (stopNumberLabelView != null) {
                                    id = R.id.stopNumberValueView;
                                    TextView stopNumberValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (stopNumberValueView != null) {
                                        // Argument order must match the constructor's parameter
                                        // order; several neighbouring arguments share the TextView
                                        // type, so a swap would still compile but bind the wrong
                                        // views.
                                        return new ScanLoadConfirmationPageBinding((ConstraintLayout) rootView, containerLabelValueView, containerLabelView, loadContainerIcon, loadContainerInstructionMsg, loadContainerInstructionTitle, okButton, stopNumberLabelView, stopNumberValueView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if okButton is absent, the five lookups before it succeed, id holds
        // R.id.okButton, and the message carries okButton's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
