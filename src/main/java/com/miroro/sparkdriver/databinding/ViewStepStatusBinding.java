/*
 * Holds typed references to the progress line, status image and status number of the
 * view_step_status layout, which is inflated straight into a parent the caller must supply.
 * inflate adds the layout's views to that parent and then binds the parent itself, so getRoot
 * returns the parent rather than a separate layout root. bind finds the three views in a fixed
 * order and either returns a complete binding or throws.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewStepStatusBinding implements ViewBinding {
    private final View rootView;
    public final View progressLine;
    public final ImageView statusImage;
    public final TextView statusNumber;

    private ViewStepStatusBinding(View view, View view2, ImageView imageView, TextView textView) {
        this.rootView = view;
        this.progressLine = view2;
        this.statusImage = imageView;
        this.statusNumber = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ViewStepStatusBinding bind(View view) {
        // i always holds the ID being searched for, so when a lookup returns null the exception
        // names the first missing view; e.g. with progressLine present but statusImage absent, i
        // is R.id.statusImage and the message ends with that resource's name.
        int i = R.id.progressLine;
        View progressLineView = ViewBindings.findChildViewById(view, R.id.progressLine);
        if (progressLineView != null) {
            i = R.id.statusImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.statusImage);
            if (imageView != null) {
                i = R.id.statusNumber;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.statusNumber);
                if (textView != null) {
                    return new ViewStepStatusBinding(view, progressLineView, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewStepStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated views to the parent, which is why the
            // parent, not a new view, is what gets bound.
            layoutInflater.inflate(R.layout.view_step_status, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
