/*
 * Gives typed access to the bottom_sheet_pending_trip layout: a ConstraintLayout root with a
 * Button and an ImageView. Inflating hands the root to bind, which looks up btnGotIt, then
 * iconClose. It throws NullPointerException on the first absent one, so both fields are non-null
 * on any returned binding.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for bottom_sheet_pending_trip.xml. */
public final class BottomSheetPendingTripBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnGotIt;
    public final ImageView iconClose;

    private BottomSheetPendingTripBinding(ConstraintLayout rootView, Button btnGotIt, ImageView iconClose)  {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
        this.iconClose = iconClose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetPendingTripBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetPendingTripBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; the attach, if requested, happens below.
        View root = inflater.inflate(R.layout.bottom_sheet_pending_trip, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetPendingTripBinding bind(View rootView) {
        Button btnGotIt = ViewBindings.findChildViewById(rootView, R.id.btnGotIt);
        if (btnGotIt == null) {
            // If btnGotIt is absent, iconClose is never checked, and the message names btnGotIt's
            // full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnGotIt)));
        }
        ImageView iconClose = ViewBindings.findChildViewById(rootView, R.id.iconClose);
        if (iconClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iconClose)));
        }
        // Cast last, after both lookups, so a missing child is reported before a wrong root type.
        return new BottomSheetPendingTripBinding((ConstraintLayout) rootView, btnGotIt, iconClose);
    }
}
