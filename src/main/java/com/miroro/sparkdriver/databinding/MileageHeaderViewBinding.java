/*
 * Gives typed access to the four children of the mileage_header_view layout: a divider View, a
 * MaterialButton and two TextViews under a ConstraintLayout root. inflate builds the tree and
 * always ends in bind. bind searches for the children in a fixed order and stops at the first one
 * that is absent. Every field of a returned binding is therefore non-null, and the root is known
 * to be a ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class MileageHeaderViewBinding implements ViewBinding {
    /**
     * Kept as a plain View, with no cast in bind, so any view type with the divider ID is
     * accepted.
     */
    public final View divider;
    public final MaterialButton modifyButton;
    private final ConstraintLayout rootView;
    public final TextView totalMiles;
    public final TextView totalTime;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MileageHeaderViewBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with a null parent and leaves the result detached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null. Inflating unattached keeps the returned view as the
     * layout root that bind casts to ConstraintLayout.
     */
    public static MileageHeaderViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.mileage_header_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private MileageHeaderViewBinding(ConstraintLayout rootView, View divider, MaterialButton modifyButton, TextView totalMiles, TextView totalTime) {
        this.rootView = rootView;
        this.divider = divider;
        this.modifyButton = modifyButton;
        this.totalMiles = totalMiles;
        this.totalTime = totalTime;
    }

    public static MileageHeaderViewBinding bind(View view) {
        // The four lookups are nested in the order divider, modifyButton, totalMiles, totalTime,
        // and i moves forward before each one. For example, if the first two are found but
        // totalMiles is absent, i holds totalMiles when control falls through, and totalTime is
        // never searched.
        int i = R.id.divider;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.divider);
        if (findChildViewById != null) {
            i = R.id.modifyButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.modifyButton);
            if (materialButton != null) {
                i = R.id.totalMiles;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.totalMiles);
                if (textView != null) {
                    i = R.id.totalTime;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.totalTime);
                    if (textView2 != null) {
                        // All four children exist at this point. Only the cast of the root can
                        // still fail, with ClassCastException.
                        return new MileageHeaderViewBinding((ConstraintLayout) view, findChildViewById, materialButton, textView, textView2);
                    }
                }
            }
        }
        // Shared failure exit for all four nested checks. It names the ID held in i when the first
        // null lookup happened.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
