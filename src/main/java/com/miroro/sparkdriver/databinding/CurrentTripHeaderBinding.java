/*
 * Holds the current trip header layout with its single listHeader text view. inflate builds the
 * tree and passes it to bind, which checks for that child and casts the root to ConstraintLayout.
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

public final class CurrentTripHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView listHeader;

    public static CurrentTripHeaderBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent leaves the root detached and without container layout params.
        return inflate(layoutInflater, null, false);
    }

    public static CurrentTripHeaderBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // The view is added to viewGroup only when attachToParent is true, and viewGroup must be non-null in
        // that case.
        View inflate = layoutInflater.inflate(R.layout.current_trip_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CurrentTripHeaderBinding(ConstraintLayout constraintLayout,
            TextView textView) {
        this.rootView = constraintLayout;
        this.listHeader = textView;
    }

    public static CurrentTripHeaderBinding bind(View view) {
        // The lookup uses the same id name, listHeader, as the credential header binding, but
        // searches this layout's own tree.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.listHeader);
        if (textView != null) {
            return new CurrentTripHeaderBinding((ConstraintLayout) view, textView);
        }
        // Reached only when listHeader is absent, so the message names that id, for example
        // com.miroro.sparkdriver:id/listHeader.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.listHeader)));
    }
}
