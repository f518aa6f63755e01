/*
 * Binds the driver_code_handshake layout, a ConstraintLayout holding two TextViews and an
 * ImageView, to typed fields. Both inflate overloads route into bind. bind looks up the three
 * children in a fixed order and either builds the binding or throws, naming the first ID it could
 * not find.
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

public final class DriverCodeHandshakeBinding implements ViewBinding {
    public final TextView driverCode;
    public final TextView driverCodeNumber;
    public final ImageView infoDriverCode;
    /**
     * This is the same object as rootView, because bind passes the root in both positions. It is
     * therefore never looked up as a child and can never be reported missing.
     */
    public final ConstraintLayout pickReadyStatusContainer;
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private DriverCodeHandshakeBinding(ConstraintLayout rootView, TextView driverCode, TextView driverCodeNumber, ImageView infoDriverCode, ConstraintLayout pickReadyStatusContainer) {
        this.rootView = rootView;
        this.driverCode = driverCode;
        this.driverCodeNumber = driverCodeNumber;
        this.infoDriverCode = infoDriverCode;
        this.pickReadyStatusContainer = pickReadyStatusContainer;
    }

    public static DriverCodeHandshakeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout root that bind
        // expects. addView attaches it afterwards when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.driver_code_handshake, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DriverCodeHandshakeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static DriverCodeHandshakeBinding bind(View rootView) {
        // Lookups run in the order driverCode, driverCodeNumber, infoDriverCode, and i is advanced
        // before each one. So if driverCode is present and driverCodeNumber is absent, the message
        // names driverCodeNumber and infoDriverCode is never searched.
        int i = R.id.driverCode;
        TextView driverCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.driverCode);
        if (driverCode != null) {
            i = R.id.driverCodeNumber;
            TextView driverCodeNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.driverCodeNumber);
            if (driverCodeNumber != null) {
                i = R.id.infoDriverCode;
                ImageView infoDriverCode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.infoDriverCode);
                if (infoDriverCode != null) {
                    // Both casts of rootView throw ClassCastException if bind is given a root that
                    // is not a ConstraintLayout, even though all three children were found.
                    return new DriverCodeHandshakeBinding((ConstraintLayout) rootView, driverCode, driverCodeNumber, infoDriverCode, (ConstraintLayout) rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
