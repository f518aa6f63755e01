/*
 * Binds the chips container layout, whose root is itself a ChipGroup with no child views to look
 * up, so bind only checks for null and casts.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.miroro.sparkdriver.R;

public final class ChipsContainerViewBinding implements ViewBinding {
    private final ChipGroup rootView;

    /**
     * Same object as the root, so this field and getRoot return one ChipGroup.
     */
    public final ChipGroup layout;

    public static ChipsContainerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChipsContainerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.chips_container_view, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ChipGroup getRoot() {
        return this.rootView;
    }

    private ChipsContainerViewBinding(ChipGroup rootView, ChipGroup layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    public static ChipsContainerViewBinding bind(View view) {
        // The null check is the only validation. A non-null view that is not a ChipGroup fails in
        // the cast below with ClassCastException.
        if (view == null)
            throw new NullPointerException("rootView");
        // The one cast view fills both constructor arguments, which is what makes layout and
        // rootView identical.
        return new ChipsContainerViewBinding((ChipGroup)view, (ChipGroup)view);
    }
}
