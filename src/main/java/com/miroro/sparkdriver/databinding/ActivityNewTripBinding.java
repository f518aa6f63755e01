/*
 * Binds the new trip screen: an included progress bar, a toolbar and a frame that holds the trip
 * content. inflate builds the tree and hands it to bind, which checks the required views in order
 * and throws naming the first one absent. The root ConstraintLayout is also exposed as
 * newTripActivityLayout, because the root carries that ID itself.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityNewTripBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingProgressBarBinding includedProgressBar;

    /**
     * Always the same object as rootView, since bind assigns it from the root.
     */
    @NonNull
    public final ConstraintLayout newTripActivityLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Holds the frame found under R.id.trip_content_frame; the field name differs from the ID.
     */
    @NonNull
    public final FrameLayout tripContentFrame;

    private ActivityNewTripBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingProgressBarBinding includedProgressBar,
            @NonNull ConstraintLayout newTripActivityLayout, @NonNull ToolbarBinding toolbar,
            @NonNull FrameLayout tripContentFrame) {
        this.rootView = rootView;
        this.includedProgressBar = includedProgressBar;
        this.newTripActivityLayout = newTripActivityLayout;
        this.toolbar = toolbar;
        this.tripContentFrame = tripContentFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewTripBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back instead of the parent.
        View root = inflater.inflate(R.layout.activity_new_trip, parent, false);
        // A null parent with attachToParent true throws here, as addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewTripBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Lookups run in this order: progress bar, toolbar, trip frame. For example, if the
        // progress bar is found but the toolbar is not, id holds R.id.toolbar when the block is
        // left, and the frame is never checked.
        missingId: {
            id = R.id.includedProgressBar;
            View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
            if (includedProgressBar == null) {
                break missingId;
            }
            // The included view is bound straight away, so the field holds the nested binding
            // rather than the view.
            LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding
                    .bind(includedProgressBar);

            // Taken from the root with no lookup, so this step cannot fail on null; a root that is
            // not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout newTripActivityLayout = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.trip_content_frame;
            FrameLayout tripContentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.trip_content_frame);
            if (tripContentFrame == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as newTripActivityLayout.
            return new ActivityNewTripBinding((ConstraintLayout) rootView, binding_includedProgressBar,
                    newTripActivityLayout, binding_toolbar, tripContentFrame);
        }
        // Only a break reaches this point; the failing ID's full resource name is put into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
