/*
 * Inflates or binds the countdown progress layout and keeps typed references to its progress bar
 * and text view under a ConstraintLayout root. inflate delegates to bind, which checks
 * progressView, then text, and fails on the first one missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class CountDownProgressViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar progressView;
    public final TextView text;

    public static CountDownProgressViewBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    public static CountDownProgressViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the attach step below is the only one, and parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.count_down_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CountDownProgressViewBinding(ConstraintLayout rootView,
            ProgressBar progressView, TextView text) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.text = text;
    }

    public static CountDownProgressViewBinding bind(View rootView) {
        // id is updated before each lookup so the exception names the child that was actually
        // missing.
        int id = R.id.progressView;
        ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressView);
        if (progressView != null) {
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
            if (text != null) {
                // The root cast happens last, so a root that is not a ConstraintLayout is reported
                // as ClassCastException only once both children are found.
                return new CountDownProgressViewBinding((ConstraintLayout) rootView, progressView, text);
            }
        }
        // The message carries the full resource name, for example
        // "com.miroro.sparkdriver:id/text".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
