/*
 * Binds a legend row made of a color image and a text, with the root ConstraintLayout exposed both
 * through getRoot and through the legendView field. inflate builds the layout and hands it to
 * bind. bind requires legend_color and legend_text and throws, naming whichever is missing first.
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

public final class ViewLegendValueBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView legendColor;

    public final TextView legendText;

    /**
     * Same object as the root view; bind does no child lookup for it.
     */
    public final ConstraintLayout legendView;

    private ViewLegendValueBinding(ConstraintLayout rootView, ImageView legendColor, TextView legendText, ConstraintLayout legendView) {
        this.rootView = rootView;
        this.legendColor = legendColor;
        this.legendText = legendText;
        this.legendView = legendView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewLegendValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLegendValueBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation. When attachToParent is true, the view is added to
        // parent afterwards, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.view_legend_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLegendValueBinding bind(View rootView) {
        int id = R.id.legend_color;
        ImageView legendColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (legendColor != null) {
            id = R.id.legend_text;
            TextView legendText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (legendText != null) {
                // The root itself is the legend container, so it is cast rather than searched for,
                // and a root that is not a ConstraintLayout throws ClassCastException.
                ConstraintLayout legendView = (ConstraintLayout) rootView;
                return new ViewLegendValueBinding((ConstraintLayout) rootView, legendColor, legendText, legendView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
