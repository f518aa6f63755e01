package com.jalrador.sdk2.inquiry.steps.ui.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of pi2_ui_text, a text component: the text view is the root.
 */
public final class TextComponentBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView textView;

    public TextComponentBinding(TextView rootView) {
        this.rootView = rootView;
        this.textView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
