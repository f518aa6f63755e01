/*
 * Binds the web_view_dialog_fragment layout: a ConstraintLayout root with a Toolbar, a WebView and
 * an included loading progress bar exposed as its own LoadingProgressBarBinding. inflate always
 * inflates detached, attaches on request and delegates to bind. bind resolves the toolbar, then
 * the progress bar container, which it passes to LoadingProgressBarBinding.bind, then the WebView.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class WebViewDialogFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Toolbar fragmentDialogToolbar;
    public final LoadingProgressBarBinding loadingProgressBar;
    /**
     * Same instance as rootView; bind passes the cast root for both arguments.
     */
    public final ConstraintLayout warningDialogLayout;
    public final WebView webview;

    public static WebViewDialogFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WebViewDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done explicitly below and needs a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.web_view_dialog_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private WebViewDialogFragmentBinding(ConstraintLayout constraintLayout, Toolbar toolbar, LoadingProgressBarBinding loadingProgressBarBinding, ConstraintLayout constraintLayout2, WebView webView) {
        this.rootView = constraintLayout;
        this.fragmentDialogToolbar = toolbar;
        this.loadingProgressBar = loadingProgressBarBinding;
        this.warningDialogLayout = constraintLayout2;
        this.webview = webView;
    }

    public static WebViewDialogFragmentBinding bind(View view) {
        int i = R.id.fragmentDialogToolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.fragmentDialogToolbar);
        if (toolbar != null) {
            // Only the container view is checked for null here; anything
            // LoadingProgressBarBinding.bind throws for its own children is not caught and reaches
            // the caller unchanged.
            i = R.id.loadingProgressBar;
            View loadingProgressBarView = ViewBindings.findChildViewById(view, R.id.loadingProgressBar);
            if (loadingProgressBarView != null) {
                LoadingProgressBarBinding bind = LoadingProgressBarBinding.bind(loadingProgressBarView);
                // The cast happens after the toolbar and progress bar lookups but before the
                // WebView lookup, so a wrongly typed root with both present fails here with
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.webview;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webview);
                if (webView != null) {
                    return new WebViewDialogFragmentBinding(constraintLayout, toolbar, bind, constraintLayout, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
