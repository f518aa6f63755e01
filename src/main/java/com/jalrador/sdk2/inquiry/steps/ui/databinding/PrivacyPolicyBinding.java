package com.jalrador.sdk2.inquiry.steps.ui.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of pi2_ui_privacy_policy, the privacy policy's text: the text view is the root.
 */
public final class PrivacyPolicyBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView text;

    public PrivacyPolicyBinding(TextView rootView) {
        this.rootView = rootView;
        this.text = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
