/*
 * Wraps a layout whose root is itself a Material Chip, so the binding holds only that root and
 * bind performs no child lookups.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.miroro.sparkdriver.R;

public final class CategoryChipBinding implements ViewBinding {
    private final Chip rootView;

    public static CategoryChipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoryChipBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.category_chip, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public Chip getRoot() {
        return this.rootView;
    }

    private CategoryChipBinding(Chip rootView) {
        this.rootView = rootView;
    }

    public static CategoryChipBinding bind(View rootView) {
        // A null root throws NullPointerException with the message "rootView"; a non-null root
        // that is not a Chip fails at the cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CategoryChipBinding((Chip) rootView);
    }
}
