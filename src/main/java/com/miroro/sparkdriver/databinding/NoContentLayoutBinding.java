/*
 * Gives typed access to an ImageView and two TextViews in the no_content_layout layout under a
 * ConstraintLayout root. inflate builds the layout and always finishes by calling bind on the new
 * root. bind refuses to construct the binding unless all three children are found, so the fields
 * of a returned binding are never null.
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

public final class NoContentLayoutBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView noContentBody;
    public final TextView noContentTitle;
    /**
     * Returned by getRoot. It is the view that was passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public static NoContentLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Uses a null parent, so the inflated root is left detached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null. The inflater never attaches, so bind gets the
     * layout root rather than the parent.
     */
    public static NoContentLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.no_content_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private NoContentLayoutBinding(ConstraintLayout rootView, ImageView iconView, TextView noContentBody, TextView noContentTitle) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.noContentBody = noContentBody;
        this.noContentTitle = noContentTitle;
    }

    public static NoContentLayoutBinding bind(View view) {
        // The lookups run in the order iconView, noContentBody, noContentTitle, and i follows
        // along. If iconView is present but noContentBody is not, the message names noContentBody.
        int i = R.id.iconView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconView);
        if (imageView != null) {
            i = R.id.noContentBody;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.noContentBody);
            if (textView != null) {
                i = R.id.noContentTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.noContentTitle);
                if (textView2 != null) {
                    // The root is cast only once all three children exist. A root of another type
                    // fails here with ClassCastException.
                    return new NoContentLayoutBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        // Builds the message from the resource name of the ID in i, then throws.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
