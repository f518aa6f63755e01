/*
 * Binds the activity_webview layout, giving typed access to an included progress bar, an included
 * toolbar and a WebView. bind finds them in that order, wraps the two included layouts in their
 * own bindings, and reports the first absent id through a NullPointerException. The root
 * ConstraintLayout is both the value of getRoot and the webViewActivity field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingProgressBarBinding includedProgressBar;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final WebView webView;

    /**
     * Filled from the root view rather than a child, so it is the same object as the private root.
     */
    @NonNull
    public final ConstraintLayout webViewActivity;

    private ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingProgressBarBinding includedProgressBar, @NonNull ToolbarBinding toolbar,
            @NonNull WebView webView, @NonNull ConstraintLayout webViewActivity) {
        this.rootView = rootView;
        this.includedProgressBar = includedProgressBar;
        this.toolbar = toolbar;
        this.webView = webView;
        this.webViewActivity = webViewActivity;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the root joins parent only through addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Each id is saved before its lookup. For example, if the progress bar and toolbar exist
        // but webView does not, id is R.id.webView when the block is left.
        missingId: {
            id = R.id.includedProgressBar;
            View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (includedProgressBar == null) {
                break missingId;
            }
            LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Cast of the root itself, with no lookup, so a root of another class throws
            // ClassCastException here.
            ConstraintLayout webViewActivity = (ConstraintLayout) rootView;

            return new ActivityWebviewBinding((ConstraintLayout) rootView,
                    binding_includedProgressBar, binding_toolbar, webView, webViewActivity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
