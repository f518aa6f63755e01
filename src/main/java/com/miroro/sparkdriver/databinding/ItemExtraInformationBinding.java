/*
 * Wraps an extra-information layout whose root ConstraintLayout is exposed twice, through getRoot
 * and as instructionsView, which are the same object. inflate builds the layout; bind checks the
 * root for null, casts it and builds the holder, with no child lookups.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemExtraInformationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout instructionsView;

    private ItemExtraInformationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout instructionsView) {
        this.rootView = rootView;
        this.instructionsView = instructionsView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExtraInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExtraInformationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_extra_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExtraInformationBinding bind(@NonNull View rootView) {
        // Guards against null despite the annotation and names the parameter in the exception,
        // since no view id is involved.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No search is made: instructionsView is the root itself, so a root of any other class
        // fails here with ClassCastException.
        ConstraintLayout instructionsView = (ConstraintLayout) rootView;

        return new ItemExtraInformationBinding((ConstraintLayout) rootView, instructionsView);
    }
}
