/*
 * Gives typed references to loaded_location_view: a LoadedLocationImageView and a text view under
 * a ConstraintLayout root. bind looks up both by id and builds the binding only when neither is
 * missing. The inflate overloads inflate the layout and delegate to bind, so every path shares the
 * same checks.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.LoadedLocationImageView;

/** Typed view references for loaded_location_view.xml. */
public final class LoadedLocationViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as the custom LoadedLocationImageView, so its own members are reachable without a
     * cast.
     */
    public final LoadedLocationImageView loadLocationImageView;
    public final TextView loadLocationText;

    private LoadedLocationViewBinding(ConstraintLayout rootView, LoadedLocationImageView loadLocationImageView, TextView loadLocationText)  {
        this.rootView = rootView;
        this.loadLocationImageView = loadLocationImageView;
        this.loadLocationText = loadLocationText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoadedLocationViewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    public static LoadedLocationViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but the inflater is told not to attach. addView
        // attaches only when attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.loaded_location_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadedLocationViewBinding bind(View rootView) {
        // The image view is checked before the text. A layout missing both reports only
        // loadLocationImageView in its NullPointerException.
        LoadedLocationImageView loadLocationImageView = ViewBindings.findChildViewById(rootView, R.id.loadLocationImageView);
        if (loadLocationImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loadLocationImageView)));
        }
        TextView loadLocationText = ViewBindings.findChildViewById(rootView, R.id.loadLocationText);
        if (loadLocationText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loadLocationText)));
        }
        // ClassCastException results if the root is not a ConstraintLayout.
        return new LoadedLocationViewBinding((ConstraintLayout) rootView, loadLocationImageView, loadLocationText);
    }
}
