/*
 * Binds the notification details screen: an action button, an included content layout, an included
 * progress bar and a toolbar. inflate builds the view tree and defers to bind, which looks up the
 * four required views in that order, wraps the two included layouts in their own bindings, and
 * throws naming the first ID it cannot find. Unlike the other screens here, the toolbar is held as
 * a plain Toolbar widget, not as a nested binding.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class ActivityNotificationDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton action;

    /**
     * The binding built from the view with ID content_layout; the content's own views are reached
     * through it.
     */
    @NonNull
    public final ContentNotificationDetailsBinding contentLayout;

    @NonNull
    public final LoadingProgressBarBinding progressBar;

    /**
     * A direct Toolbar reference, so bind casts the found view to Toolbar rather than wrapping it
     * in a binding.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private: instances come only from bind, after every lookup has returned non-null.
     */
    private ActivityNotificationDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton action, @NonNull ContentNotificationDetailsBinding contentLayout,
            @NonNull LoadingProgressBarBinding progressBar, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.action = action;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // If action is absent the block exits with id set to R.id.action, and none of the other
        // three views are looked up.
        missingId: {
            id = R.id.action;
            MaterialButton action = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.action);
            if (action == null) {
                break missingId;
            }

            id = R.id.content_layout;
            View contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }
            // The view found under content_layout is handed to
            // ContentNotificationDetailsBinding.bind at once, before the remaining lookups run.
            ContentNotificationDetailsBinding binding_contentLayout = ContentNotificationDetailsBinding
                    .bind(contentLayout);

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }
            LoadingProgressBarBinding binding_progressBar = LoadingProgressBarBinding.bind(progressBar);

            id = R.id.toolbar;
            // A view with this ID that is not a Toolbar throws ClassCastException at this cast.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups succeed.
            return new ActivityNotificationDetailsBinding((ConstraintLayout) rootView, action, binding_contentLayout,
                    binding_progressBar, toolbar);
        }
        // Reached only through a break; the failing ID becomes its full package:type/entry name in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
