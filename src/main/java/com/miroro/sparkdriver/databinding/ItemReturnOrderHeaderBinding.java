/*
 * Binds the return-order header layout: a ConstraintLayout root with a title, an icon, a
 * description and a Group. inflate creates it unattached, adds it to the parent on request and
 * calls bind. bind resolves the four children by ID in order and builds the instance or throws
 * naming the first missing one.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemReturnOrderHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView description;
    /**
     * A ConstraintLayout Group applies visibility to the views it references, so toggling it shows
     * or hides that set together rather than a single view.
     */
    public final Group descriptionGroup;
    public final ImageView icon;
    public final TextView title;

    public static ItemReturnOrderHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because the view is added to it here.
     */
    public static ItemReturnOrderHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the header root that bind expects.
        View inflate = layoutInflater.inflate(R.layout.item_return_order_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemReturnOrderHeaderBinding(ConstraintLayout constraintLayout, TextView textView, Group group, ImageView imageView, TextView textView2) {
        this.rootView = constraintLayout;
        this.description = textView;
        this.descriptionGroup = group;
        this.icon = imageView;
        this.title = textView2;
    }

    public static ItemReturnOrderHeaderBinding bind(View view) {
        // Lookup order is description, descriptionGroup, icon, title; i is updated before each, so
        // a missing icon yields R.id.icon in the message.
        int i = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (textView != null) {
            i = R.id.descriptionGroup;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.descriptionGroup);
            if (group != null) {
                i = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (imageView != null) {
                    i = R.id.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView2 != null) {
                        // The root is cast only after all four children exist.
                        return new ItemReturnOrderHeaderBinding((ConstraintLayout) view, textView, group, imageView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
