/*
 * Binds the terms-and-conditions screen: agree and disagree buttons, their background container,
 * an included loading progress bar, an included toolbar and a ReachableBottomWebView. All sit
 * under a ConstraintLayout root that is also exposed as termsConditionsLayout. bind looks these up
 * in a fixed order and stops at the first one missing. The inflate overloads create the hierarchy
 * unattached, optionally add it to the parent, and then bind it, so a layout lacking any of these
 * views fails immediately.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.onboarding.termsConditions.ReachableBottomWebView;

public final class ActivityTermsConditionsBinding implements ViewBinding {
    public final Button agreeBtn;
    public final ConstraintLayout buttonBackground;
    public final Button disagreeBtn;
    public final LoadingProgressBarBinding loadingProgressBar;
    private final ConstraintLayout rootView;
    public final ConstraintLayout termsConditionsLayout;
    public final ToolbarBinding toolbar;
    public final ReachableBottomWebView webview;

    private ActivityTermsConditionsBinding(ConstraintLayout rootView, Button agreeBtn, ConstraintLayout buttonBackground, Button disagreeBtn, LoadingProgressBarBinding loadingProgressBar, ConstraintLayout termsConditionsLayout, ToolbarBinding toolbar, ReachableBottomWebView webview) {
        this.rootView = rootView;
        this.agreeBtn = agreeBtn;
        this.buttonBackground = buttonBackground;
        this.disagreeBtn = disagreeBtn;
        this.loadingProgressBar = loadingProgressBar;
        this.termsConditionsLayout = termsConditionsLayout;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    /**
     * Each lookup writes its ID into i before searching, so the shared throw reports whichever
     * view was not found. For example, with the buttons and background present but no progress
     * bar, i equals R.id.loadingProgressBar.
     */
    public static ActivityTermsConditionsBinding bind(View rootView) {
        View viewH;
        int i = R.id.agreeBtn;
        Button button = (Button) ViewBindings.findChildViewById(rootView, i);
        if (button != null) {
            i = R.id.buttonBackground;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (constraintLayout != null) {
                i = R.id.disagreeBtn;
                Button button2 = (Button) ViewBindings.findChildViewById(rootView, i);
                if (button2 != null && (viewH = ViewBindings.findChildViewById(rootView, (i = R.id.loadingProgressBar))) != null) {
                    LoadingProgressBarBinding loadingProgressBarBindingBind = LoadingProgressBarBinding.bind(viewH);
                    // The root cast sits between the progress bar and toolbar lookups. It does not
                    // depend on either, and the result is reused for both rootView and
                    // termsConditionsLayout.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                    i = R.id.toolbar;
                    View viewH2 = ViewBindings.findChildViewById(rootView, i);
                    if (viewH2 != null) {
                        ToolbarBinding toolbarBindingBind = ToolbarBinding.bind(viewH2);
                        i = R.id.webview;
                        // A view with this ID that is not a ReachableBottomWebView throws
                        // ClassCastException here rather than the missing-view
                        // NullPointerException.
                        ReachableBottomWebView reachableBottomWebView = (ReachableBottomWebView) ViewBindings.findChildViewById(rootView, i);
                        if (reachableBottomWebView != null) {
                            return new ActivityTermsConditionsBinding(constraintLayout2, button, constraintLayout, button2, loadingProgressBarBindingBind, constraintLayout2, toolbarBindingBind, reachableBottomWebView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityTermsConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTermsConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View viewInflate = inflater.inflate(R.layout.activity_terms_conditions, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
