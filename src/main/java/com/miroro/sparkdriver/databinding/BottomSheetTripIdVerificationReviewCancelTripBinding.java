/*
 * Wraps the trip-ID-verification cancel bottom sheet so callers get its root and OK button as
 * typed fields. inflate builds the view tree and then defers to bind, the single place that
 * resolves the button and refuses to build a binding without it.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for bottom_sheet_trip_id_verification_review_cancel_trip.xml. */
public final class BottomSheetTripIdVerificationReviewCancelTripBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button okButton;

    private BottomSheetTripIdVerificationReviewCancelTripBinding(ConstraintLayout rootView, Button okButton)  {
        this.rootView = rootView;
        this.okButton = okButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetTripIdVerificationReviewCancelTripBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params from the root element's layout
        // attributes; the caller's eventual container decides them.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since addView is called on it
     * directly.
     */
    public static BottomSheetTripIdVerificationReviewCancelTripBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_trip_id_verification_review_cancel_trip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetTripIdVerificationReviewCancelTripBinding bind(View rootView) {
        Button okButton = ViewBindings.findChildViewById(rootView, R.id.okButton);
        if (okButton == null) {
            // The message ends with the full resource name of the ID, in the package:id/okButton
            // form that getResourceName returns.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.okButton)));
        }
        return new BottomSheetTripIdVerificationReviewCancelTripBinding((ConstraintLayout) rootView, okButton);
    }
}
