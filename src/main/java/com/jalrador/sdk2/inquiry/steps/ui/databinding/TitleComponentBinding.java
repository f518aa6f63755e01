package com.jalrador.sdk2.inquiry.steps.ui.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of pi2_ui_title, a title component: the title's text view is the root.
 */
public final class TitleComponentBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView tvTitle;

    public TitleComponentBinding(TextView rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
