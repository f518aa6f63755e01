/*
 * Wraps the metrics_header layout, whose root is a ConstraintLayout with two TextViews, and
 * exposes those views as final fields. A caller either goes through inflate, which always passes
 * the new root on to bind, or hands an already inflated view directly to bind. bind finds each
 * child by ID and throws if one is absent, so a binding it returns never holds a null view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class MetricsHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public static MetricsHeaderBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent, so the layout is inflated without a parent and nothing is attached
        // to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing true for attachToParent needs a non-null viewGroup, because addView is then called on it.
     */
    public static MetricsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.metrics_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MetricsHeaderBinding(ConstraintLayout rootView, TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public static MetricsHeaderBinding bind(View view) {
        // i tracks the ID being searched for, so the exception below names the view that was
        // actually missing. For example, if tvDescription is found but tvTitle is not, i already
        // holds tvTitle.
        int i = R.id.tvDescription;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
        if (textView != null) {
            i = R.id.tvTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (textView2 != null) {
                // Throws ClassCastException when the view passed in is not a ConstraintLayout,
                // even after both children were found.
                return new MetricsHeaderBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
