/*
 * Binds a help resource row: a ConstraintLayout holding an indicator image and a text view for the
 * resource. inflate creates the layout and passes the root to bind. bind needs both children,
 * throws an exception naming the first one missing, and otherwise returns the holder.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemHelpResourceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView indicatorImageView;

    @NonNull
    public final TextView popularResource;

    private ItemHelpResourceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView indicatorImageView,
            @NonNull TextView popularResource) {
        this.rootView = rootView;
        this.indicatorImageView = indicatorImageView;
        this.popularResource = popularResource;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpResourceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed with attach false so the root gets layout parameters from parent yet is
        // itself returned; attaching, if asked for, follows by hand.
        View root = inflater.inflate(R.layout.item_help_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpResourceBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.indicatorImageView;
            // Checked first, so when both children are absent the error names indicatorImageView
            // and popularResource is never searched.
            ImageView indicatorImageView = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.indicatorImageView));
            if (indicatorImageView == null) {
                break missingId;
            }

            id = R.id.popularResource;
            TextView popularResource = ((TextView) ViewBindings.findChildViewById(rootView, R.id.popularResource));
            if (popularResource == null) {
                break missingId;
            }

            // Built only after both lookups succeed; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemHelpResourceBinding((ConstraintLayout) rootView, indicatorImageView,
                    popularResource);
        }
        // Resolves the failing id to its resource name for the message, for example one ending in
        // :id/popularResource.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
