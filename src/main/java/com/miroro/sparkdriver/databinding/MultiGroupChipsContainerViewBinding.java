/*
 * Exposes two ChipGroups from the multi_group_chips_container_view layout together with its
 * ConstraintLayout root. inflate creates the views and hands the root to bind. bind requires both
 * chip groups before it calls the private constructor, so callers get either a complete binding or
 * an exception.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.miroro.sparkdriver.R;

public final class MultiGroupChipsContainerViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ChipGroup tier1ChipContainer;
    public final ChipGroup tier2ChipContainer;

    public static MultiGroupChipsContainerViewBinding inflate(LayoutInflater layoutInflater) {
        // The null parent means nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null. Inflating unattached keeps the returned view as the
     * layout root.
     */
    public static MultiGroupChipsContainerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.multi_group_chips_container_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MultiGroupChipsContainerViewBinding(ConstraintLayout rootView, ChipGroup tier1ChipContainer, ChipGroup tier2ChipContainer) {
        this.rootView = rootView;
        this.tier1ChipContainer = tier1ChipContainer;
        this.tier2ChipContainer = tier2ChipContainer;
    }

    public static MultiGroupChipsContainerViewBinding bind(View view) {
        // tier1ChipContainer is checked first. If it is absent, the error names it, and
        // tier2ChipContainer is never looked up.
        int i = R.id.tier1ChipContainer;
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, R.id.tier1ChipContainer);
        if (chipGroup != null) {
            i = R.id.tier2ChipContainer;
            // The cast requires the view with this ID to be a ChipGroup. Any other type throws
            // ClassCastException.
            ChipGroup chipGroup2 = (ChipGroup) ViewBindings.findChildViewById(view, R.id.tier2ChipContainer);
            if (chipGroup2 != null) {
                // The root is cast only after both chip groups were found, so a missing child is
                // reported before a wrong root type would be.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new MultiGroupChipsContainerViewBinding(constraintLayout, chipGroup, chipGroup2);
            }
        }
        // i still holds the ID of the lookup that returned null, which is what the message names.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
