/*
 * Binds the too_early_bottom_sheet layout to a description text, a start trip later button and two
 * TripDetailsBaseItemView children, currentEta and pickupTime. Both inflate overloads pass the
 * inflated root to bind. bind checks each of the four ids and throws before construction if any is
 * missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

/** Typed view references for too_early_bottom_sheet.xml. */
public final class TooEarlyBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The views found under the currentEta and pickupTime ids must be TripDetailsBaseItemView or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    public final TripDetailsBaseItemView currentEta;
    public final TextView description;
    public final TripDetailsBaseItemView pickupTime;
    public final Button startTripLaterButton;

    private TooEarlyBottomSheetBinding(ConstraintLayout rootView, TripDetailsBaseItemView currentEta, TextView description, TripDetailsBaseItemView pickupTime, Button startTripLaterButton)  {
        this.rootView = rootView;
        this.currentEta = currentEta;
        this.description = description;
        this.pickupTime = pickupTime;
        this.startTripLaterButton = startTripLaterButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TooEarlyBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Layout parameters come from parent while attachment is left to addView, so a true
     * attachToParent with a null parent throws NullPointerException.
     */
    public static TooEarlyBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.too_early_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks go currentEta, description, pickupTime, startTripLaterButton. The first absent id
     * ends binding, with its resource name appended to "Missing required view with ID: ".
     */
    public static TooEarlyBottomSheetBinding bind(View rootView) {
        TripDetailsBaseItemView currentEta = ViewBindings.findChildViewById(rootView, R.id.currentEta);
        if (currentEta == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.currentEta)));
        }
        TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
        }
        TripDetailsBaseItemView pickupTime = ViewBindings.findChildViewById(rootView, R.id.pickupTime);
        if (pickupTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pickupTime)));
        }
        Button startTripLaterButton = ViewBindings.findChildViewById(rootView, R.id.startTripLaterButton);
        if (startTripLaterButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.startTripLaterButton)));
        }
        // Reached only once all four views are found; the root must be a ConstraintLayout for the
        // cast to succeed.
        return new TooEarlyBottomSheetBinding((ConstraintLayout) rootView, currentEta, description, pickupTime, startTripLaterButton);
    }
}
