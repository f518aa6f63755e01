/*
 * Holds the views of a radio group; inflate builds its layout and finds the label, failing at once
 * if it is missing.
 */
package com.jalrador.sdk2.inquiry.steps.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.sparkdriver.R;

/**
 * The views of pi2_ui_input_radio_group, a radio group: the container holds the group's label and,
 * below it, one row per option.
 */
public final class RadioGroupTextBinding implements ViewBinding {
    /**
     * container is also the root that getRoot returns; option rows added to it come after the
     * label.
     */
    public final LinearLayout container;
    public final TextView text;

    public RadioGroupTextBinding(LinearLayout container, TextView text) {
        this.container = container;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    public static RadioGroupTextBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the returned container.
        View root = inflater.inflate(R.layout.pi2_ui_input_radio_group, null, false);
        TextView text = ViewBindings.findChildViewById(root, R.id.radio_group_label);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.radio_group_label));
        }
        // The cast expects the layout's root element to be a LinearLayout.
        return new RadioGroupTextBinding((LinearLayout) root, text);
    }
}
