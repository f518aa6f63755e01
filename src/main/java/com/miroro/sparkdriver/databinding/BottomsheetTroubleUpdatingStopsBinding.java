/*
 * Binds the trouble updating stops bottom sheet layout. bind finds the call-to-action button,
 * description and title by id and builds the binding only when all three exist, throwing an
 * exception with the missing id otherwise.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomsheetTroubleUpdatingStopsBinding implements ViewBinding {
    public final Button ctaButton;
    public final TextView description;
    private final ConstraintLayout rootView;
    public final TextView title;

    public static BottomsheetTroubleUpdatingStopsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach, so the returned view is the layout root; it joins parent only
     * when attachToParent is true, which needs a non-null parent.
     */
    public static BottomsheetTroubleUpdatingStopsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_trouble_updating_stops, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private BottomsheetTroubleUpdatingStopsBinding(ConstraintLayout rootView, Button ctaButton, TextView description, TextView title) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;
        this.description = description;
        this.title = title;
    }

    /**
     * Lookup order is ctaButton, description, title. _id is updated before each lookup, so a
     * layout lacking only title reports title, and one lacking ctaButton reports ctaButton
     * whatever else is missing.
     */
    public static BottomsheetTroubleUpdatingStopsBinding bind(View rootView) {
        int _id = R.id.ctaButton;
        Button ctaButton = (Button) ViewBindings.findChildViewById(rootView, R.id.ctaButton);
        if (ctaButton != null) {
            _id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
            if (description != null) {
                _id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new BottomsheetTroubleUpdatingStopsBinding((ConstraintLayout) rootView, ctaButton, description, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
