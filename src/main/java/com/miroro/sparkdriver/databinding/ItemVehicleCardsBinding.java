/*
 * Gives typed access to a vehicle card item. inflate builds the layout, and bind finds the
 * car-type image, the card view and the two text views, failing on the first absent one, then
 * keeps them with the root ConstraintLayout. rootCardView is found as a descendant, so it is a
 * separate view from the root even though both names say root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for item_vehicle_cards.xml. */
public final class ItemVehicleCardsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivCarType;
    public final CardView rootCardView;
    public final TextView tvCarType;
    public final TextView tvPrimaryVehicle;

    private ItemVehicleCardsBinding(ConstraintLayout rootView, ImageView ivCarType, CardView rootCardView, TextView tvCarType, TextView tvPrimaryVehicle)  {
        this.rootView = rootView;
        this.ivCarType = ivCarType;
        this.rootCardView = rootCardView;
        this.tvCarType = tvCarType;
        this.tvPrimaryVehicle = tvPrimaryVehicle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemVehicleCardsBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not turned into layout params. Pass
        // the parent through the longer overload when it is known.
        return inflate(inflater, null, false);
    }

    public static ItemVehicleCardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vehicle_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVehicleCardsBinding bind(View rootView) {
        // Checks run in this order: ivCarType, rootCardView, tvCarType, tvPrimaryVehicle. A layout
        // missing both text views reports only tvCarType, since the throw ends bind.
        ImageView ivCarType = ViewBindings.findChildViewById(rootView, R.id.ivCarType);
        if (ivCarType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivCarType)));
        }
        CardView rootCardView = ViewBindings.findChildViewById(rootView, R.id.rootCardView);
        if (rootCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rootCardView)));
        }
        TextView tvCarType = ViewBindings.findChildViewById(rootView, R.id.tvCarType);
        if (tvCarType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvCarType)));
        }
        TextView tvPrimaryVehicle = ViewBindings.findChildViewById(rootView, R.id.tvPrimaryVehicle);
        if (tvPrimaryVehicle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvPrimaryVehicle)));
        }
        // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
        // here with ClassCastException, after all four lookups have passed.
        return new ItemVehicleCardsBinding((ConstraintLayout) rootView, ivCarType, rootCardView, tvCarType, tvPrimaryVehicle);
    }
}
