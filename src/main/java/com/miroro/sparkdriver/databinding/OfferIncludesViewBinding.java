/*
 * Binds the offer includes row: an icon beside a label under a ConstraintLayout root. inflate
 * turns the layout resource into views and passes the root to bind. bind resolves both children by
 * ID and builds the binding only when both exist, and getRoot then hands back the root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class OfferIncludesViewBinding implements ViewBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static OfferIncludesViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OfferIncludesViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true the view is added below, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.offer_includes_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only bind calls this, with both children already checked non-null.
     */
    private OfferIncludesViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.label = textView;
    }

    @NonNull
    public static OfferIncludesViewBinding bind(@NonNull View view) {
        // i tracks the ID currently being searched. If icon is found but label is not, the
        // exception text names label; a missing icon stops the method before label is tried.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.label;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // Casting the root to ConstraintLayout throws ClassCastException if the layout's
                // top element has another type.
                return new OfferIncludesViewBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
