/*
 * Binds the fragment_completed_orders layout's done button, two texts, scroll view and list to
 * typed fields on a ConstraintLayout root. The inflate overloads inflate the layout and hand its
 * root to bind. bind checks each id in order and builds the binding only when all five views are
 * present; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentCompletedOrdersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final TextView info;

    /**
     * scrollview and taskList are each found by id from the root on their own; the binding does
     * not record how they are nested in the layout.
     */
    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final TextView title;

    private FragmentCompletedOrdersBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnDone, @NonNull TextView info, @NonNull NestedScrollView scrollview,
            @NonNull RecyclerView taskList, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.info = info;
        this.scrollview = scrollview;
        this.taskList = taskList;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompletedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment, so the root is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompletedOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind needs. The
        // optional attach goes through parent.addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_completed_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompletedOrdersBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // id holds the id being searched, so breaking out reports it. With btnDone and title both
        // absent, btnDone is named because it is checked first and its break skips the rest.
        missingId: {
            id = R.id.btnDone;
            Button btnDone = (Button) ViewBindings.findChildViewById(rootView, R.id.btnDone);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.info;
            TextView info = (TextView) ViewBindings.findChildViewById(rootView, R.id.info);
            if (info == null) {
                break missingId;
            }
            id = R.id.scrollview;
            NestedScrollView scrollview = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollview);
            if (scrollview == null) {
                break missingId;
            }
            id = R.id.taskList;
            RecyclerView taskList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.taskList);
            if (taskList == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if bind is given a view other than a
            // ConstraintLayout; the child casts above behave the same on a type mismatch.
            return new FragmentCompletedOrdersBinding((ConstraintLayout) rootView, btnDone, info, scrollview, taskList, title);
        }
        // Only a break reaches here; getResourceName converts the numeric id into its full name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
