/*
 * Binds the metrics screen layout, made of a toolbar and a frame container, to typed fields.
 * inflate creates the view tree and defers to bind, which finds the container first and then the
 * toolbar, wraps the toolbar in its own binding, and throws naming the first view it cannot find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityMyMetricsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Only bind constructs this, so both fields are always non-null.
     */
    private ActivityMyMetricsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyMetricsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyMetricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself; attaching, if
        // asked for, happens below.
        View root = inflater.inflate(R.layout.activity_my_metrics, parent, false);
        // addView is called directly, so a null parent with attachToParent true throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyMetricsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // The checks run in two steps: container, then toolbar. Whichever is absent first is the
        // one whose ID stays in id when the block is left.
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar's view is handed to ToolbarBinding.bind, so the field holds that
            // binding.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The root is cast to ConstraintLayout only after both lookups succeed.
            return new ActivityMyMetricsBinding((ConstraintLayout) rootView, container, binding_toolbar);
        }
        // Converts the failing ID to its full package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
