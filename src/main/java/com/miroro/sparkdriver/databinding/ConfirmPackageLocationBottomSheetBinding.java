/*
 * Binds the package location bottom sheet, which needs only one child: the button with the id
 * noSafeLocationButton inside a LinearLayout root. bind throws when that button is absent and
 * otherwise casts the root and builds the holder. The inflate overloads load the layout, attach it
 * only on request, and delegate to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ConfirmPackageLocationBottomSheetBinding implements ViewBinding {
    public final Button noSafeLocationButton;

    private final LinearLayout rootView;

    private ConfirmPackageLocationBottomSheetBinding(LinearLayout linearLayout, Button button) {
        this.rootView = linearLayout;
        this.noSafeLocationButton = button;
    }

    public static ConfirmPackageLocationBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return  inflate(layoutInflater, null, false);
    }

    public static ConfirmPackageLocationBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.confirm_package_location_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return  bind(inflate);
    }

    public static ConfirmPackageLocationBottomSheetBinding bind(View view) {
        // There is only one required child, so no id variable is kept. The exception message uses
        // R.id.noSafeLocationButton directly.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.noSafeLocationButton);
        if (button != null) {
            // The root is cast only after the button is found, so a non-LinearLayout root fails
            // with ClassCastException here.
            return  new ConfirmPackageLocationBottomSheetBinding((LinearLayout) view, button);
        }
        throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.noSafeLocationButton)));
    }

    @Override
    public LinearLayout getRoot() {
        return  this.rootView;
    }
}
