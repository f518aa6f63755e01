/*
 * Binds loaded_location_layout, whose root is a LoadedLocationView custom view holding one
 * LoadedLocationImageView child. bind checks that child, casts the root to the custom type and
 * returns the binding. Both inflate overloads end in bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.LoadedLocationImageView;
import com.miroro.sparkdriver.ui.view.LoadedLocationView;

/** Typed view references for loaded_location_layout.xml. */
public final class LoadedLocationLayoutBinding implements ViewBinding {
    /**
     * Typed as LoadedLocationView rather than a stock layout, so getRoot hands callers the custom
     * view without a cast.
     */
    private final LoadedLocationView rootView;
    public final LoadedLocationImageView loadedLocationImageView;

    private LoadedLocationLayoutBinding(LoadedLocationView rootView, LoadedLocationImageView loadedLocationImageView)  {
        this.rootView = rootView;
        this.loadedLocationImageView = loadedLocationImageView;
    }

    @Override
    public LoadedLocationView getRoot() {
        return rootView;
    }

    public static LoadedLocationLayoutBinding inflate(LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static LoadedLocationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView does so when asked and requires a non-null parent.
        View root = inflater.inflate(R.layout.loaded_location_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadedLocationLayoutBinding bind(View rootView) {
        // The only child lookup; if it is missing, a NullPointerException is thrown with the id's
        // resource name.
        LoadedLocationImageView loadedLocationImageView = ViewBindings.findChildViewById(rootView, R.id.loadedLocationImageView);
        if (loadedLocationImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loadedLocationImageView)));
        }
        // Fails with ClassCastException if the inflated root is not a LoadedLocationView.
        return new LoadedLocationLayoutBinding((LoadedLocationView) rootView, loadedLocationImageView);
    }
}
