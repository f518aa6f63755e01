/*
 * Binds an order details section under a ConstraintLayout root: a title, a collapse button, two
 * divider views and a nested RecyclerView. inflate builds the layout and delegates to bind, which
 * looks up five children in a fixed order and returns the binding only when all of them exist. A
 * missing child ends the lookups and raises a NullPointerException with that child's resource
 * name.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewOrderDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView collapseButton;

    public final View divider;

    /**
     * Bound from the sub_list ID; the field name is the camel-case form of that ID.
     */
    public final RecyclerView subList;

    public final TextView title;

    public final View topDivider;

    private ViewOrderDetailsBinding(ConstraintLayout rootView, ImageView collapseButton,
            View divider, RecyclerView subList, TextView title,
            View topDivider) {
        this.rootView = rootView;
        this.collapseButton = collapseButton;
        this.divider = divider;
        this.subList = subList;
        this.title = title;
        this.topDivider = topDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the parent only provides layout parameters. addView runs below
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewOrderDetailsBinding bind(View rootView) {
        // The order is collapseButton, divider, sub_list, title, topDivider. For example, with
        // divider present but sub_list absent, id ends as R.id.sub_list, and title and topDivider
        // are never searched.
        int id = R.id.collapseButton;
        ImageView collapseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (collapseButton != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.sub_list;
                RecyclerView subList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (subList != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.topDivider;
                        View topDivider = ViewBindings.findChildViewById(rootView, id);
                        if (topDivider != null) {
                            return new ViewOrderDetailsBinding((ConstraintLayout) rootView, collapseButton, divider,
                                    subList, title, topDivider);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then holds that view's ID, and
        // getResourceName turns it into the readable name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
