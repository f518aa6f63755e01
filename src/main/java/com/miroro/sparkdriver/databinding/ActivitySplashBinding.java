/*
 * Binds the splash layout, which exposes no child views, so a binding holds only its root and bind
 * needs nothing but a non-null view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

import java.util.Objects;

public final class ActivitySplashBinding implements ViewBinding {
    private final View rootView;

    private ActivitySplashBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ActivitySplashBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ActivitySplashBinding(rootView);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent, so parent itself
        // becomes the bound root. A null parent fails before anything is inflated.
        inflater.inflate(R.layout.activity_splash, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
