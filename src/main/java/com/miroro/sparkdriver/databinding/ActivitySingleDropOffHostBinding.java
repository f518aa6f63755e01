/*
 * Exposes the FragmentContainerView of activity_single_drop_off_host alongside its
 * ConstraintLayout root. Inflation always detaches first and attaches only when asked. bind then
 * looks up the container by ID and refuses to build a binding without it.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for activity_single_drop_off_host.xml. */
public final class ActivitySingleDropOffHostBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Non-null on every instance, since bind throws before construction if the container is
     * absent.
     */
    public final FragmentContainerView fragmentContainer;

    private ActivitySingleDropOffHostBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer)  {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySingleDropOffHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySingleDropOffHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A given parent shapes the root's layout params; attaching waits for the check below.
        View root = inflater.inflate(R.layout.activity_single_drop_off_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySingleDropOffHostBinding bind(View rootView) {
        // Searches the root's descendants only, not the root.
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
        if (fragmentContainer == null) {
            // The message ends with the container's full resource name, for example
            // package:id/fragmentContainer.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragmentContainer)));
        }
        return new ActivitySingleDropOffHostBinding((ConstraintLayout) rootView, fragmentContainer);
    }
}
