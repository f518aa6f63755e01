/*
 * Binds the stop_summary_list_item layout, a ConstraintLayout root around a single
 * OfferPickupSummaryView. The inflate methods create the root and hand it to bind. bind finds that
 * one child by id and either builds the binding or throws a NullPointerException naming the
 * missing id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.cardComponents.OfferPickupSummaryView;

public final class StopSummaryListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OfferPickupSummaryView content;

    private StopSummaryListItemBinding(@NonNull final ConstraintLayout rootView,
                                      @NonNull final OfferPickupSummaryView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopSummaryListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent for layout params and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopSummaryListItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
        // The parent only supplies layout params; the addView below does any attaching and needs a
        // non-null parent.
        final View root = inflater.inflate(R.layout.stop_summary_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopSummaryListItemBinding bind(@NonNull final View rootView) {
        // The id is kept so a missing view can be reported below.
        int id;
        // With a single lookup, the only way out of this block without returning is content being
        // null, so the error message always names content.
        missingId:
        {
            id = R.id.content;
            final OfferPickupSummaryView content =
                    (OfferPickupSummaryView) ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                // The root is cast only after the child is found; a root that is not a
                // ConstraintLayout throws ClassCastException here.
                return new StopSummaryListItemBinding((ConstraintLayout) rootView, content);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
