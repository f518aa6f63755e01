/*
 * Binds scan_instructions_list_item, whose two TextViews hold a title and a description. inflate
 * loads the layout and passes its root to bind, which returns a binding only when both views are
 * found and otherwise throws naming the missing id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ScanInstructionsListItemBinding implements ViewBinding {
    public final TextView description;

    public final TextView title;

    private final ConstraintLayout rootView;

    private ScanInstructionsListItemBinding(ConstraintLayout rootView, TextView description,
            TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
    }

    public static ScanInstructionsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A container that adds children itself, such as a RecyclerView, requires attachToParent to be
     * false; otherwise the root would be added twice and the second add would fail.
     */
    public static ScanInstructionsListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scan_instructions_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScanInstructionsListItemBinding bind(View rootView) {
        // description is checked before title, so if both are absent the error names description.
        int id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new ScanInstructionsListItemBinding((ConstraintLayout) rootView, description, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
