/*
 * Binds the bottom_sheet_radio_list layout: a ConstraintLayout root holding two ImageViews, a
 * RecyclerView, a Button and a TextView title. The inflate overloads funnel into bind, which
 * resolves the five IDs in declaration order. It throws NullPointerException with the full
 * resource name of the first one absent and leaves later IDs unchecked. A returned binding
 * therefore has every field non-null, holding the views exactly as found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for bottom_sheet_radio_list.xml. */
public final class BottomSheetRadioListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * closeIcon and icon are two separate ImageViews, each found under its own ID.
     */
    public final ImageView closeIcon;
    public final ImageView icon;
    public final RecyclerView radioListRecyclerView;
    public final Button submitButton;
    public final TextView title;

    private BottomSheetRadioListBinding(ConstraintLayout rootView, ImageView closeIcon, ImageView icon, RecyclerView radioListRecyclerView, Button submitButton, TextView title)  {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.icon = icon;
        this.radioListRecyclerView = radioListRecyclerView;
        this.submitButton = submitButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetRadioListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetRadioListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; attaching is a separate addView call below.
        View root = inflater.inflate(R.layout.bottom_sheet_radio_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException here if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetRadioListBinding bind(View rootView) {
        // First of five lookups. The order below fixes which missing ID gets reported: with both
        // closeIcon and title absent, the message names closeIcon.
        ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
        if (closeIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.closeIcon)));
        }
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
        }
        // Typed as RecyclerView by inference, so a view of another type under this ID fails with
        // ClassCastException at this assignment.
        RecyclerView radioListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.radioListRecyclerView);
        if (radioListRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.radioListRecyclerView)));
        }
        Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submitButton);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.submitButton)));
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        // Reached only after all five lookups succeed; the root cast can still throw.
        return new BottomSheetRadioListBinding((ConstraintLayout) rootView, closeIcon, icon, radioListRecyclerView, submitButton, title);
    }
}
