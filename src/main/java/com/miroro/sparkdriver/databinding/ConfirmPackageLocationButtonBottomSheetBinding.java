/*
 * Binds the bottom sheet with the no safe location MaterialButton, an other options divider and an
 * other options text, all inside a LinearLayout root. bind checks these three children in that
 * order and throws naming the first absent id. It casts the root only once all three are found.
 * getRoot returns that cast root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class ConfirmPackageLocationButtonBottomSheetBinding implements ViewBinding {
    public final MaterialButton noSafeLocationButton;

    /**
     * Typed as a plain View, so any view class with this id satisfies bind.
     */
    public final View otherOptionsDivider;

    public final TextView otherOptionsTxt;

    private final LinearLayout rootView;

    private ConfirmPackageLocationButtonBottomSheetBinding(LinearLayout linearLayout, MaterialButton materialButton,
            View view, TextView textView) {
        this.rootView = linearLayout;
        this.noSafeLocationButton = materialButton;
        this.otherOptionsDivider = view;
        this.otherOptionsTxt = textView;
    }

    public static ConfirmPackageLocationButtonBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return  inflate(layoutInflater, null, false);
    }

    public static ConfirmPackageLocationButtonBottomSheetBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.confirm_package_location_button_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return  bind(inflate);
    }

    public static ConfirmPackageLocationButtonBottomSheetBinding bind(View view) {
        // i follows each lookup. A missing divider with the button present leaves i at
        // R.id.otherOptionsDivider for the message.
        int i = R.id.noSafeLocationButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.noSafeLocationButton);
        if (materialButton != null) {
            i = R.id.otherOptionsDivider;
            View divider = ViewBindings.findChildViewById(view, R.id.otherOptionsDivider);
            if (divider != null) {
                i = R.id.otherOptionsTxt;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.otherOptionsTxt);
                if (textView != null) {
                    // The root cast happens last. A root that is not a LinearLayout raises
                    // ClassCastException only after all three children are present.
                    return  new ConfirmPackageLocationButtonBottomSheetBinding((LinearLayout) view, materialButton, divider, textView);
                }
            }
        }
        // Reached whenever any lookup returns null. The nested checks stop at the first null, so
        // later children are never searched.
        throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return  this.rootView;
    }
}
