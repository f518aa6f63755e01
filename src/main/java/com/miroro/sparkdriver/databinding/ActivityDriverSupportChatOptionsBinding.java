/*
 * Wraps a layout with a list, an included loading indicator and an included toolbar in typed
 * fields. Callers obtain an instance through inflate, which defers to bind, or through bind on an
 * existing view. bind checks the three children in a fixed order and wraps both includes in their
 * own bindings. A missing child raises a NullPointerException naming it.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityDriverSupportChatOptionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView listView;
    public final LoadingProgressBarBinding loadingProgressBar;
    public final ToolbarBinding toolbar;

    private ActivityDriverSupportChatOptionsBinding(ConstraintLayout rootView2, RecyclerView listView2, LoadingProgressBarBinding loadingProgressBar2, ToolbarBinding toolbar2) {
        this.rootView = rootView2;
        this.listView = listView2;
        this.loadingProgressBar = loadingProgressBar2;
        this.toolbar = toolbar2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDriverSupportChatOptionsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivityDriverSupportChatOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. The parent lends only layout params, and the explicit
        // addView does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_driver_support_chat_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDriverSupportChatOptionsBinding bind(View rootView2) {
        // Tracks the id being checked, so the final message names whichever lookup failed first.
        int i = R.id.listView;
        RecyclerView listView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.listView);
        if (listView2 != null) {
            i = R.id.loadingProgressBar;
            View loadingProgressBar2 = ViewBindings.findChildViewById(rootView2, R.id.loadingProgressBar);
            if (loadingProgressBar2 != null) {
                LoadingProgressBarBinding bind = LoadingProgressBarBinding.bind(loadingProgressBar2);
                i = R.id.toolbar;
                View toolbar2 = ViewBindings.findChildViewById(rootView2, R.id.toolbar);
                if (toolbar2 != null) {
                    // The root is cast here, after all three children are found, so a root of
                    // another type surfaces as ClassCastException only at the last step. The
                    // toolbar include is bound inline as an argument.
                    return new ActivityDriverSupportChatOptionsBinding((ConstraintLayout) rootView2, listView2, bind, ToolbarBinding.bind(toolbar2));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
