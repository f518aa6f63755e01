/*
 * Wraps the stops_header_list_item layout: a ConstraintLayout root with two AppCompatTextViews,
 * title and subTitle. inflate creates the root and calls bind. bind looks up subTitle, then title,
 * and builds the binding when both exist; otherwise it throws a NullPointerException naming the
 * first missing one.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class StopsHeaderListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView title;

    private StopsHeaderListItemBinding(@NonNull final ConstraintLayout rootView,
                                      @NonNull final AppCompatTextView subTitle,
                                      @NonNull final AppCompatTextView title) {
        this.rootView = rootView;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopsHeaderListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root has no container for layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopsHeaderListItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
        // Inflation never attaches by itself; the parent is used only for layout params, and
        // addView below needs it non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.stops_header_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopsHeaderListItemBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported below.
        int id;
        // subTitle is searched before title, so when both are absent the message names subTitle;
        // title is searched only once subTitle is found.
        missingId:
        {
            id = R.id.subTitle;
            final AppCompatTextView subTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitle != null) {
                id = R.id.title;
                final AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The cast to ConstraintLayout happens only after both children are found, so
                    // a root of the wrong type throws ClassCastException here.
                    return new StopsHeaderListItemBinding((ConstraintLayout) rootView, subTitle,
                            title);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
