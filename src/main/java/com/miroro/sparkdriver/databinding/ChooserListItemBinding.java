/*
 * Binds a chooser list row: a ConstraintLayout root holding an icon and a name label. inflate
 * creates the row and passes it to bind. bind looks up the two required children in order and
 * throws a NullPointerException naming the first one absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ChooserListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView chooserIcon;

    /**
     * Not looked up by ID. bind assigns the root itself, so this field and getRoot return the same
     * object.
     */
    public final ConstraintLayout chooserLayout;

    public final TextView chooserName;

    public static ChooserListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChooserListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.chooser_list_item, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ChooserListItemBinding(ConstraintLayout rootView, ImageView chooserIcon, ConstraintLayout chooserLayout,
            TextView chooserName) {
        this.rootView = rootView;
        this.chooserIcon = chooserIcon;
        this.chooserLayout = chooserLayout;
        this.chooserName = chooserName;
    }

    /**
     * chooserIcon is checked before chooserName, so when both are missing the message names
     * chooserIcon only.
     */
    public static ChooserListItemBinding bind(View view) {
        // ID of the first required view that could not be found
        int i;
        ImageView chooserIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.chooserIcon);
        if (chooserIcon != null) {
            // The root cast happens between the two lookups. A root that is not a ConstraintLayout
            // but has the icon fails with ClassCastException before chooserName is checked.
            ConstraintLayout constraintLayout = (ConstraintLayout)view;
            TextView chooserName = (TextView) ViewBindings.findChildViewById(view, R.id.chooserName);
            // The same cast root is passed for both rootView and chooserLayout.
            if (chooserName != null)
                return new ChooserListItemBinding(constraintLayout, chooserIcon, constraintLayout, chooserName);
            i = R.id.chooserName;
        } else {
            i = R.id.chooserIcon;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
