/*
 * Binds the bottom sheet layout that offers setting a vehicle as primary or removing it. inflate
 * builds the view tree and bind looks up six required children by id: two icon buttons, a close
 * icon, a car image and two text views. The binding is created only when every child is found;
 * otherwise an exception names the first missing id. Both buttons use the project's IconButton
 * type, so the layout must declare them with that class.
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
import com.miroro.sparkdriver.ui.view.IconButton;

public final class BottomsheetSetprimaryRemoveVehicleBinding implements ViewBinding {
    /**
     * bind casts the found view to IconButton, so the layout element for btnRemove, and likewise
     * btnSetPrimary, must be an IconButton or a subclass, or a ClassCastException is thrown.
     */
    public final IconButton btnRemove;
    public final IconButton btnSetPrimary;
    public final ImageView iconClose;
    public final ImageView imageCar;
    private final ConstraintLayout rootView;
    public final TextView textSetAsPrimary;
    public final TextView tvVehicleType;

    public static BottomsheetSetprimaryRemoveVehicleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only provides layout params to the inflater; attaching happens through addView when
     * attachToParent is true, and a null parent then throws NullPointerException.
     */
    public static BottomsheetSetprimaryRemoveVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_setprimary_remove_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private BottomsheetSetprimaryRemoveVehicleBinding(ConstraintLayout rootView, IconButton btnRemove, IconButton btnSetPrimary, ImageView iconClose, ImageView imageCar, TextView textSetAsPrimary, TextView tvVehicleType) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.btnSetPrimary = btnSetPrimary;
        this.iconClose = iconClose;
        this.imageCar = imageCar;
        this.textSetAsPrimary = textSetAsPrimary;
        this.tvVehicleType = tvVehicleType;
    }

    /**
     * Six lookups run in field order, and _id is reassigned before each one. If imageCar and
     * textSetAsPrimary are both absent, the chain stops at imageCar, so the exception names
     * imageCar and textSetAsPrimary is never looked up.
     */
    public static BottomsheetSetprimaryRemoveVehicleBinding bind(View rootView) {
        int _id = R.id.btnRemove;
        IconButton btnRemove = (IconButton) ViewBindings.findChildViewById(rootView, R.id.btnRemove);
        if (btnRemove != null) {
            _id = R.id.btnSetPrimary;
            IconButton btnSetPrimary = (IconButton) ViewBindings.findChildViewById(rootView, R.id.btnSetPrimary);
            if (btnSetPrimary != null) {
                _id = R.id.iconClose;
                ImageView iconClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconClose);
                if (iconClose != null) {
                    _id = R.id.imageCar;
                    ImageView imageCar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageCar);
                    if (imageCar != null) {
                        _id = R.id.textSetAsPrimary;
                        TextView textSetAsPrimary = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSetAsPrimary);
                        if (textSetAsPrimary != null) {
                            _id = R.id.tvVehicleType;
                            TextView tvVehicleType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVehicleType);
                            if (tvVehicleType != null) {
                                // The root cast throws ClassCastException unless rootView is a
                                // ConstraintLayout.
                                return new BottomsheetSetprimaryRemoveVehicleBinding((ConstraintLayout) rootView, btnRemove, btnSetPrimary, iconClose, imageCar, textSetAsPrimary, tvVehicleType);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns _id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
