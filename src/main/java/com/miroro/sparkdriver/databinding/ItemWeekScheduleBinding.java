/*
 * Gives typed access to a week schedule item. inflate builds the layout, and bind finds the status
 * and title texts and the clickable area, throwing on the first missing one, then stores them with
 * the root ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for item_week_schedule.xml. */
public final class ItemWeekScheduleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView status;
    public final TextView title;
    public final ConstraintLayout weekScheduleClickableArea;

    private ItemWeekScheduleBinding(ConstraintLayout rootView, TextView status, TextView title, ConstraintLayout weekScheduleClickableArea)  {
        this.rootView = rootView;
        this.status = status;
        this.title = title;
        this.weekScheduleClickableArea = weekScheduleClickableArea;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemWeekScheduleBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ItemWeekScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_week_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWeekScheduleBinding bind(View rootView) {
        // Lookups search the root's descendants in field order. For a layout lacking both title
        // and status, the exception names status, the first one checked.
        TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
        if (status == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.status)));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        // Found below the root, so this is a separate view from the one getRoot() returns.
        ConstraintLayout weekScheduleClickableArea = ViewBindings.findChildViewById(rootView, R.id.weekScheduleClickableArea);
        if (weekScheduleClickableArea == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.weekScheduleClickableArea)));
        }
        // All three lookups must pass before the root is cast. A root that is not a
        // ConstraintLayout then fails with ClassCastException.
        return new ItemWeekScheduleBinding((ConstraintLayout) rootView, status, title, weekScheduleClickableArea);
    }
}
