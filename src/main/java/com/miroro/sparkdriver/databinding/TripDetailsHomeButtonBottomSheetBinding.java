/*
 * Binds the trip details bottom sheet that holds the trip start and cancel controls, giving
 * callers typed fields for its four required children. Inflation goes through bind, which looks up
 * each child by id in a fixed order. It throws on the first missing child, so a returned binding
 * has no null fields.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class TripDetailsHomeButtonBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView anotherActivityInProgressText;

    public final MaterialButton cancelTripButton;

    /**
     * A custom SwipeButton type; bind casts the found view to it, so the layout must declare this
     * class for that id.
     */
    public final SwipeButton startTripButton;

    /**
     * Kept alongside the swipe button; both must be present for bind to succeed, whichever one the
     * caller shows.
     */
    public final AppCompatButton startTripRegularButton;

    private TripDetailsHomeButtonBottomSheetBinding(ConstraintLayout rootView,
            TextView anotherActivityInProgressText, MaterialButton cancelTripButton,
            SwipeButton startTripButton, AppCompatButton startTripRegularButton) {
        this.rootView = rootView;
        this.anotherActivityInProgressText = anotherActivityInProgressText;
        this.cancelTripButton = cancelTripButton;
        this.startTripButton = startTripButton;
        this.startTripRegularButton = startTripRegularButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TripDetailsHomeButtonBottomSheetBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is built without parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static TripDetailsHomeButtonBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and done by addView below, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.trip_details_home_button_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TripDetailsHomeButtonBottomSheetBinding bind(View rootView) {
        // Track the id being looked up so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block to the error path; the return runs only when
        // all four children are found.
        missingId: {
            // id is assigned before each lookup so that, after a break, it names the child that
            // was missing.
            id = R.id.anotherActivityInProgressText;
            TextView anotherActivityInProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (anotherActivityInProgressText == null) {
                break missingId;
            }

            id = R.id.cancelTripButton;
            MaterialButton cancelTripButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelTripButton == null) {
                break missingId;
            }

            id = R.id.startTripButton;
            SwipeButton startTripButton = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
            if (startTripButton == null) {
                break missingId;
            }

            id = R.id.startTripRegularButton;
            AppCompatButton startTripRegularButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (startTripRegularButton == null) {
                break missingId;
            }

            return new TripDetailsHomeButtonBottomSheetBinding((ConstraintLayout) rootView,
                    anotherActivityInProgressText, cancelTripButton, startTripButton,
                    startTripRegularButton);
        }
        // Turns the int id into its full resource name, such as package:id/cancelTripButton if
        // that button was the first one not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
