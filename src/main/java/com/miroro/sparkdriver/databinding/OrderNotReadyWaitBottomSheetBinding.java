/*
 * Exposes the OK button and timer text of the order-not-ready wait bottom sheet under a
 * ConstraintLayout root. bind finds both views by id or throws, and the inflate overloads inflate
 * order_not_ready_wait_bottom_sheet before calling bind. Callers reach the views only through the
 * returned binding's public fields.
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

/** Typed view references for order_not_ready_wait_bottom_sheet.xml. */
public final class OrderNotReadyWaitBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as a plain Button; any click handling is left to the caller.
     */
    public final Button okButton;
    public final TextView timerText;

    private OrderNotReadyWaitBottomSheetBinding(ConstraintLayout rootView, Button okButton, TextView timerText)  {
        this.rootView = rootView;
        this.okButton = okButton;
        this.timerText = timerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderNotReadyWaitBottomSheetBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the sheet's root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    public static OrderNotReadyWaitBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself; addView attaches it when requested
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.order_not_ready_wait_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderNotReadyWaitBottomSheetBinding bind(View rootView) {
        // okButton is checked first, then timerText. The first missing one throws a
        // NullPointerException with its resource name.
        Button okButton = ViewBindings.findChildViewById(rootView, R.id.okButton);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.okButton)));
        }
        TextView timerText = ViewBindings.findChildViewById(rootView, R.id.timerText);
        if (timerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.timerText)));
        }
        // Reaching here means both children were found; only the ConstraintLayout cast can still
        // throw.
        return new OrderNotReadyWaitBottomSheetBinding((ConstraintLayout) rootView, okButton, timerText);
    }
}
