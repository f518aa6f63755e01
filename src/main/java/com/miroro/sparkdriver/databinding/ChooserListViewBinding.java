/*
 * Inflates or wraps the chooser list layout and keeps typed references to its handle, heading,
 * list and divider views. Both inflate overloads load the layout without attaching it, add it to
 * the given parent only when asked, and then hand the new view to bind. bind looks up each
 * required child by id in a fixed order and builds the holder only when all four are found.
 * Otherwise it throws, naming the first id that is absent. getRoot returns the ConstraintLayout
 * that the holder was built from.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ChooserListViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View chooserHandle;

    public final TextView chooserHeading;

    public final RecyclerView chooserListView;

    public final View divider;

    private ChooserListViewBinding(ConstraintLayout constraintLayout, View view, TextView textView,
            RecyclerView recyclerView, View dividerView) {
        this.rootView = constraintLayout;
        this.chooserHandle = view;
        this.chooserHeading = textView;
        this.chooserListView = recyclerView;
        this.divider = dividerView;
    }

    public static ChooserListViewBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the inflated root gets no layout params from a container, and
        // nothing is attached.
        return  inflate(layoutInflater, null, false);
    }

    public static ChooserListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflating with attachToRoot false and calling addView afterwards makes the returned view
        // always the layout's own root. The parent, when non-null, still supplies the layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.chooser_list_view, viewGroup, false);
        // Passing true with a null viewGroup fails with a NullPointerException at addView. The
        // one-argument overload avoids this by always passing false.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return  bind(inflate);
    }

    public static ChooserListViewBinding bind(View view) {
        // i always holds the id currently being searched for, so the final exception names the
        // first missing child. For example, if the heading is absent, i is R.id.chooserHeading
        // when the checks fall through.
        int i = R.id.chooserHandle;
        View handle = ViewBindings.findChildViewById(view, R.id.chooserHandle);
        if (handle != null) {
            i = R.id.chooserHeading;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.chooserHeading);
            if (textView != null) {
                i = R.id.chooserListView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.chooserListView);
                if (recyclerView != null) {
                    i = R.id.divider;
                    View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
                    if (dividerView != null) {
                        // The cast assumes the view passed in is the layout's ConstraintLayout
                        // root. A root of another type fails with ClassCastException rather than
                        // the missing-view exception.
                        return  new ChooserListViewBinding((ConstraintLayout) view, handle, textView, recyclerView, dividerView);
                    }
                }
            }
        }
        throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return  this.rootView;
    }
}
