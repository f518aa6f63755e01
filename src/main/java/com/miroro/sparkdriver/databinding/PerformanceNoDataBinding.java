/*
 * Wraps the root of the performance_no_data layout, which exposes no child views, so the binding
 * only offers getRoot. The inflate overloads inflate the layout and then defer to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.miroro.sparkdriver.R;

/** Typed view references for performance_no_data.xml. */
public final class PerformanceNoDataBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private PerformanceNoDataBinding(ConstraintLayout rootView)  {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PerformanceNoDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PerformanceNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.performance_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no ids to resolve, binding cannot fail on a missing view. The only requirement is that
     * the root is a ConstraintLayout; otherwise the cast throws ClassCastException.
     */
    public static PerformanceNoDataBinding bind(View rootView) {
        return new PerformanceNoDataBinding((ConstraintLayout) rootView);
    }
}
