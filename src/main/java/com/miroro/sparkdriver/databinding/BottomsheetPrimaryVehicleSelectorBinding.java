/*
 * Binds the primary vehicle selector bottom sheet layout. inflate creates the views and bind finds
 * the close icon, car image, radio group, save button and vehicle type text by id. The binding is
 * built only when all five exist, and a missing one causes an exception naming its id. The fields
 * are final, so callers read them without any further lookups.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomsheetPrimaryVehicleSelectorBinding implements ViewBinding {
    public final ImageView iconClose;
    public final ImageView imageCar;
    /**
     * Only the RadioGroup container is bound. The buttons inside it have no fields of their own,
     * so callers reach them through the group, for example by asking which child is checked.
     */
    public final RadioGroup radioVehicleGroup;
    private final ConstraintLayout rootView;
    public final Button saveButton;
    public final TextView tvVehicleType;

    public static BottomsheetPrimaryVehicleSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attach false, so it returns the new root; the root is added to
     * parent only when attachToParent is true, and that requires parent to be non-null.
     */
    public static BottomsheetPrimaryVehicleSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_primary_vehicle_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private BottomsheetPrimaryVehicleSelectorBinding(ConstraintLayout rootView, ImageView iconClose, ImageView imageCar, RadioGroup radioVehicleGroup, Button saveButton, TextView tvVehicleType) {
        this.rootView = rootView;
        this.iconClose = iconClose;
        this.imageCar = imageCar;
        this.radioVehicleGroup = radioVehicleGroup;
        this.saveButton = saveButton;
        this.tvVehicleType = tvVehicleType;
    }

    /**
     * Lookups run in field order. _id is reassigned before each one so that, for example, a layout
     * without saveButton throws with saveButton's resource name even if tvVehicleType is missing
     * too.
     */
    public static BottomsheetPrimaryVehicleSelectorBinding bind(View rootView) {
        int _id = R.id.iconClose;
        ImageView iconClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconClose);
        if (iconClose != null) {
            _id = R.id.imageCar;
            ImageView imageCar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageCar);
            if (imageCar != null) {
                _id = R.id.radioVehicleGroup;
                RadioGroup radioVehicleGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radioVehicleGroup);
                if (radioVehicleGroup != null) {
                    _id = R.id.saveButton;
                    Button saveButton = (Button) ViewBindings.findChildViewById(rootView, R.id.saveButton);
                    if (saveButton != null) {
                        _id = R.id.tvVehicleType;
                        TextView tvVehicleType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVehicleType);
                        if (tvVehicleType != null) {
                            // Casting rootView requires the inflated or supplied root to be a
                            // ConstraintLayout; any other type throws ClassCastException here.
                            return new BottomsheetPrimaryVehicleSelectorBinding((ConstraintLayout) rootView, iconClose, imageCar, radioVehicleGroup, saveButton, tvVehicleType);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
