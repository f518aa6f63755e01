package com.jalrador.sdk2.inquiry.governmentid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout resource.
 */
public final class ScanLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this ConstraintLayout (the row of pi2_governmentid_idlist). iconContainer
     * and listItem have the same type but are separate fields.
     */
    public final ConstraintLayout root;
    public final ImageView chevron;
    public final ImageView icon;
    public final ConstraintLayout iconContainer;
    public final TextView label;
    public final ConstraintLayout listItem;

    /**
     * Three ConstraintLayouts and two ImageViews share types, so swapped arguments compile but
     * bind the wrong views.
     */
    public ScanLayoutBinding(ConstraintLayout root, ImageView chevron, ImageView icon,
            ConstraintLayout iconContainer, TextView label, ConstraintLayout listItem) {
        this.root = root;
        this.chevron = chevron;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.label = label;
        this.listItem = listItem;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
