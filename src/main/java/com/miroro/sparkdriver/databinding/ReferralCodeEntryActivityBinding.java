/*
 * Binds the referral_code_entry_activity layout, which combines plain views with two included
 * sub-layouts. inflate builds the tree and bind resolves children in order: loading progress bar,
 * edit text, footer, header, submit button, toolbar. The loading progress bar and toolbar views
 * are not stored directly but wrapped through LoadingProgressBarBinding.bind and
 * ToolbarBinding.bind, so callers reach their children through those nested bindings. The outer
 * holder is returned only when all six lookups succeed.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ReferralCodeEntryActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LoadingProgressBarBinding loadingProgressBar;

    public final EditText referralEditText;

    public final TextView referralFooter;

    public final TextView referralHeader;

    public final Button submitButton;

    public final ToolbarBinding toolbar;

    public static ReferralCodeEntryActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The root is inflated detached and added to parent only when attachToParent is true; a null
     * parent is not allowed on that path.
     */
    public static ReferralCodeEntryActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.referral_code_entry_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ReferralCodeEntryActivityBinding(ConstraintLayout rootView, LoadingProgressBarBinding loadingProgressBar, EditText referralEditText, TextView referralFooter, TextView referralHeader, Button submitButton, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.loadingProgressBar = loadingProgressBar;
        this.referralEditText = referralEditText;
        this.referralFooter = referralFooter;
        this.referralHeader = referralHeader;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    public static ReferralCodeEntryActivityBinding bind(View rootView) {
        // id is set before each lookup, so a missing view is reported by its own name; if
        // everything up to submitButton exists but toolbar does not, the message names toolbar.
        int id = R.id.loadingProgressBar;
        View loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
        if (loadingProgressBar != null) {
            // The nested binding is built as soon as the included view is found, before the
            // remaining lookups, so any failure inside LoadingProgressBarBinding.bind surfaces
            // ahead of checks for the later views.
            LoadingProgressBarBinding loadingProgressBarBinding = LoadingProgressBarBinding.bind(loadingProgressBar);
            id = R.id.referralEditText;
            EditText referralEditText = (EditText)ViewBindings.findChildViewById(rootView, R.id.referralEditText);
            if (referralEditText != null) {
                id = R.id.referralFooter;
                TextView referralFooter = (TextView)ViewBindings.findChildViewById(rootView, R.id.referralFooter);
                if (referralFooter != null) {
                    id = R.id.referralHeader;
                    TextView referralHeader = (TextView)ViewBindings.findChildViewById(rootView, R.id.referralHeader);
                    if (referralHeader != null) {
                        id = R.id.submitButton;
                        Button submitButton = (Button)ViewBindings.findChildViewById(rootView, R.id.submitButton);
                        if (submitButton != null) {
                            id = R.id.toolbar;
                            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                // The toolbar is the last lookup, so its nested binding is created
                                // only after every other child has been found.
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                return new ReferralCodeEntryActivityBinding((ConstraintLayout)rootView, loadingProgressBarBinding, referralEditText, referralFooter, referralHeader, submitButton, toolbarBinding);
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
