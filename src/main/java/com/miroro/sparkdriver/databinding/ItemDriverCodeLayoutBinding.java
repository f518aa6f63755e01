/*
 * Wraps a layout whose root is itself a DriverCodeView, so the binding holds no children and
 * getRoot returns that view. inflate creates the layout; bind only checks for null and casts,
 * throwing ClassCastException if the root is another view class.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.orderToPickup.view.DriverCodeView;

public final class ItemDriverCodeLayoutBinding implements ViewBinding {

    @NonNull
    private final DriverCodeView rootView;

    private ItemDriverCodeLayoutBinding(@NonNull DriverCodeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public DriverCodeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDriverCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDriverCodeLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_driver_code_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDriverCodeLayoutBinding bind(@NonNull View rootView) {
        // This is the only check bind makes. With no child lookups there is no view id to report,
        // so a null root is named by the parameter instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDriverCodeLayoutBinding((DriverCodeView) rootView);
    }
}
