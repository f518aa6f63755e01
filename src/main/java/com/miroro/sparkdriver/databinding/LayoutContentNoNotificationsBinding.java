/*
 * Wraps the no-notifications content layout, which has no child views bound by ID, so the binding
 * holds only its root ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.miroro.sparkdriver.R;

/** Typed view references for layout_content_no_notifications.xml. */
public final class LayoutContentNoNotificationsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private LayoutContentNoNotificationsBinding(ConstraintLayout rootView)  {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutContentNoNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutContentNoNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. A true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.layout_content_no_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutContentNoNotificationsBinding bind(View rootView) {
        // With no lookups, bind can only fail on the cast, when the given view is not a
        // ConstraintLayout.
        return new LayoutContentNoNotificationsBinding((ConstraintLayout) rootView);
    }
}
