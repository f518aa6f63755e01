/*
 * Binds the sortation_help layout: a ConstraintLayout root holding a FrameLayout and a toolbar
 * view that is wrapped in its own ToolbarBinding. inflate creates the tree and bind resolves both
 * children, throwing with the name of the first one missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SortationHelpBinding implements ViewBinding {
    public final FrameLayout container;
    private final ConstraintLayout rootView;
    /**
     * A nested binding rather than a view; the toolbar's children are reached through this object.
     */
    public final ToolbarBinding toolbar;

    public static SortationHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SortationHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.sortation_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private SortationHelpBinding(ConstraintLayout rootView, FrameLayout container, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    public static SortationHelpBinding bind(View rootView) {
        int id = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.toolbar;
            // Fetched as plain View and handed to ToolbarBinding.bind only after the container
            // lookup has succeeded.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new SortationHelpBinding((ConstraintLayout) rootView, container, ToolbarBinding.bind(toolbar));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
