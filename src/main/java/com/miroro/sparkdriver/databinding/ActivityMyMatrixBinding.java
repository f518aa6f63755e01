/*
 * Binds the layout that holds a toolbar and a frame container, exposing both through typed fields.
 * inflate builds the tree and passes it to bind, which requires the container and the toolbar in
 * that order and throws on the first one absent.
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

public final class ActivityMyMatrixBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Reached only from bind, after both lookups have returned non-null views.
     */
    private ActivityMyMatrixBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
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
    public static ActivityMyMatrixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyMatrixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflated root is returned itself rather than the parent, so
        // bind receives the tree it expects.
        View root = inflater.inflate(R.layout.activity_my_matrix, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyMatrixBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // If container is absent the block exits with id set to R.id.container, and the toolbar is
        // never looked up.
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
            // The toolbar is kept as a ToolbarBinding, so its inner views are reached through that
            // object.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // A root that is not a ConstraintLayout fails with ClassCastException at this cast.
            return new ActivityMyMatrixBinding((ConstraintLayout) rootView, container, binding_toolbar);
        }
        // Only a break reaches this point; the ID's full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
