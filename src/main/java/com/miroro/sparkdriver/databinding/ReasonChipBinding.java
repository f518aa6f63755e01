/*
 * Binds the reason_chip layout, whose root is a single Chip with no child views to resolve.
 * inflate builds it and bind wraps the root, exposing it through getRoot.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.miroro.sparkdriver.R;

public final class ReasonChipBinding implements ViewBinding {
    private final Chip rootView;

    public static ReasonChipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ReasonChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reason_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public Chip getRoot() {
        return this.rootView;
    }

    private ReasonChipBinding(Chip rootView) {
        this.rootView = rootView;
    }

    /**
     * Nothing is looked up by ID; bind checks only that rootView is not null, throwing
     * NullPointerException with message rootView, and then casts it to Chip, which throws
     * ClassCastException for any other view type.
     */
    public static ReasonChipBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new ReasonChipBinding((Chip)rootView);
        }
    }
}
