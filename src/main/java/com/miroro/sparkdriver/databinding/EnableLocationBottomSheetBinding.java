/*
 * Binds the enable location bottom sheet layout, including a nested progress bar layout that gets
 * its own binding object. inflate creates the view from R.layout.enable_location_bottom_sheet,
 * optionally attaches it, then calls bind. bind finds description, enableLocationButton, img_key,
 * loadingProgressBarContainer and title in that order. It wraps the progress bar view with
 * LoadingProgressBarBinding.bind and reuses the root as rootLayout. A missing view stops the chain
 * with a NullPointerException naming its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class EnableLocationBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView description;
    public final AppCompatButton enableLocationButton;
    public final AppCompatImageView imgKey;
    /**
     * Binding for the included progress bar layout, built from the view found under
     * R.id.loadingProgressBarContainer rather than being a plain view reference.
     */
    public final LoadingProgressBarBinding loadingProgressBarContainer;
    /**
     * Same object as rootView, filled from the root cast in bind.
     */
    public final ConstraintLayout rootLayout;
    public final TextView title;

    public static EnableLocationBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EnableLocationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.enable_location_bottom_sheet, parent, false);
        // When attaching, parent must not be null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private EnableLocationBottomSheetBinding(ConstraintLayout rootView, TextView description, AppCompatButton enableLocationButton, AppCompatImageView imgKey, LoadingProgressBarBinding loadingProgressBarContainer, ConstraintLayout rootLayout, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.enableLocationButton = enableLocationButton;
        this.imgKey = imgKey;
        this.loadingProgressBarContainer = loadingProgressBarContainer;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    public static EnableLocationBottomSheetBinding bind(View rootView) {
        int id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (description != null) {
            id = R.id.enableLocationButton;
            AppCompatButton enableLocationButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.enableLocationButton);
            if (enableLocationButton != null) {
                // The field imgKey maps to the resource id img_key, so the exception message for
                // this step shows img_key.
                id = R.id.img_key;
                AppCompatImageView imgKey = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_key);
                if (imgKey != null) {
                    id = R.id.loadingProgressBarContainer;
                    // The container is first found as a plain View, and only then handed to the
                    // nested binding. A null result therefore takes the missing-view path instead
                    // of reaching LoadingProgressBarBinding.bind.
                    View loadingProgressBarView = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBarContainer);
                    if (loadingProgressBarView != null) {
                        LoadingProgressBarBinding loadingProgressBarContainer = LoadingProgressBarBinding.bind(loadingProgressBarView);
                        // Taken from the root itself instead of a lookup, so this step cannot
                        // report a missing id.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (title != null) {
                            return new EnableLocationBottomSheetBinding((ConstraintLayout) rootView, description, enableLocationButton, imgKey, loadingProgressBarContainer, rootLayout, title);
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null, from description through title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
