/*
 * Wraps the toolbar layout, whose root view is itself a Toolbar, so bind performs no id lookup and
 * only casts the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.miroro.sparkdriver.R;

/** Typed view references for toolbar.xml. */
public final class ToolbarBinding implements ViewBinding {
    private final Toolbar rootView;
    /**
     * Refers to the same object as rootView, so changes through either reference affect one
     * Toolbar.
     */
    public final Toolbar toolbar;

    private ToolbarBinding(Toolbar rootView, Toolbar toolbar)  {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be an androidx.appcompat Toolbar; any other view type throws
     * ClassCastException at these casts.
     */
    public static ToolbarBinding bind(View rootView) {
        return new ToolbarBinding((Toolbar) rootView, (Toolbar) rootView);
    }
}
