/*
 * Binds the progress_item layout, a FrameLayout root wrapping one ProgressBar. inflate builds the
 * tree and passes it to bind, which finds the progress bar by ID and returns a holder for it
 * together with the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ProgressItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ProgressBar progressBar;

    public static ProgressItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * When attachToParent is true the inflated root is added to parent, so parent cannot be null
     * in that case.
     */
    public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ProgressItemBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    /**
     * With a single required child no running id variable is needed; a missing progress_bar throws
     * NullPointerException whose message carries that ID's resource name.
     */
    public static ProgressItemBinding bind(View rootView) {
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.progress_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new ProgressItemBinding((FrameLayout)rootView, progressBar);
        }
    }
}
