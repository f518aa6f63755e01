/*
 * Binds the single tripButton of the view_trip_button layout, which inflate adds directly to a
 * required parent; that parent then becomes the binding root returned by getRoot.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewTripButtonBinding implements ViewBinding {
    private final View rootView;
    public final Button tripButton;

    private ViewTripButtonBinding(View view, Button button) {
        this.rootView = view;
        this.tripButton = button;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ViewTripButtonBinding bind(View view) {
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.tripButton);
        if (button != null) {
            return new ViewTripButtonBinding(view, button);
        }
        // Only one view is required, so the missing-view message names tripButton's resource
        // directly instead of tracking the current ID in a variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tripButton)));
    }

    public static ViewTripButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Inflating with a non-null parent attaches the new views to it, which is why bind
            // then runs on the parent.
            layoutInflater.inflate(R.layout.view_trip_button, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
