/*
 * Binds the two children of the fragment_chat_error_screen layout, a text and an image, to typed
 * fields below a ConstraintLayout root. Both inflate overloads end in bind, which checks the views
 * in order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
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

public final class FragmentChatErrorScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView errorDescriptionText;

    @NonNull
    public final ImageView errorImage;

    private FragmentChatErrorScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView errorDescriptionText, @NonNull ImageView errorImage) {
        this.rootView = rootView;
        this.errorDescriptionText = errorDescriptionText;
        this.errorImage = errorImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the returned root is
        // detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root itself because attachToRoot is false. Attaching is done by hand,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_chat_error_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatErrorScreenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // If both views are absent, errorDescriptionText is reported, since it is looked up first
        // and its break skips the errorImage check.
        missingId: {
            id = R.id.errorDescriptionText;
            TextView errorDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.errorDescriptionText);
            if (errorDescriptionText == null) {
                break missingId;
            }
            id = R.id.errorImage;
            ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.errorImage);
            if (errorImage == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if bind receives a view that is not a
            // ConstraintLayout.
            return new FragmentChatErrorScreenBinding((ConstraintLayout) rootView, errorDescriptionText, errorImage);
        }
        // Only a break reaches this point; the numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
