/*
 * Binds the consent failure bottom sheet, holding its action button, description, icon and title
 * inside a ConstraintLayout root. bind looks these up in the order actionButton, description,
 * icon, title and throws naming the first absent id. The root is kept both as the private rootView
 * returned by getRoot and as the public root field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ConsentFailureBottomSheetBinding implements ViewBinding {
    public final Button actionButton;

    public final TextView description;

    public final ImageView icon;

    /**
     * Always the same object as rootView. bind passes the cast root into both parameters.
     */
    public final ConstraintLayout root;

    private final ConstraintLayout rootView;

    public final TextView title;

    private ConsentFailureBottomSheetBinding(ConstraintLayout constraintLayout, Button button, TextView textView,
            ImageView imageView, ConstraintLayout root, TextView title) {
        this.rootView = constraintLayout;
        this.actionButton = button;
        this.description = textView;
        this.icon = imageView;
        this.root = root;
        this.title = title;
    }

    public static ConsentFailureBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return  inflate(layoutInflater, null, false);
    }

    public static ConsentFailureBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.consent_failure_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return  bind(inflate);
    }

    public static ConsentFailureBottomSheetBinding bind(View view) {
        // i is reassigned before each lookup. For example, a layout lacking only the title reports
        // R.id.title.
        int i = R.id.actionButton;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.actionButton);
        if (button != null) {
            i = R.id.description;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (textView != null) {
                i = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (imageView != null) {
                    // The cast precedes the title lookup. A non-ConstraintLayout root throws
                    // ClassCastException before the title is checked.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (titleView != null) {
                        // constraintLayout is given twice, as rootView and as root.
                        return  new ConsentFailureBottomSheetBinding(constraintLayout, button, textView, imageView, constraintLayout, titleView);
                    }
                }
            }
        }
        // getResourceName turns the failing id stored in i into its resource name for the
        // exception text.
        throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return  this.rootView;
    }
}
