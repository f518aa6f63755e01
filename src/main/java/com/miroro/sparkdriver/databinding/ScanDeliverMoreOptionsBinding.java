/*
 * Holds references to the four views of the scan_deliver_more_options layout, including a custom
 * SwipeButton and a plain Button. inflate loads the layout and hands the root to bind, which looks
 * each view up by id and builds the binding only when all four are present; otherwise it throws
 * naming the missing id. getRoot returns the root ConstraintLayout, which the caller adds to a
 * parent unless inflate already attached it.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class ScanDeliverMoreOptionsBinding implements ViewBinding {
    /**
     * Found by id and cast to SwipeButton, so the layout must use that view type under this id or
     * bind fails with ClassCastException.
     */
    public final SwipeButton btnCompleteTrip;

    public final Button btnInsertCodeManual;

    public final TextView otherOptionsHeadingView;

    /**
     * Typed as a plain View because bind does not cast it, so any view class under this id
     * satisfies the lookup.
     */
    public final View otherOptionsSheetHandle;

    private final ConstraintLayout rootView;

    private ScanDeliverMoreOptionsBinding(ConstraintLayout rootView, SwipeButton btnCompleteTrip,
            Button btnInsertCodeManual, TextView otherOptionsHeadingView, View otherOptionsSheetHandle) {
        this.rootView = rootView;
        this.btnCompleteTrip = btnCompleteTrip;
        this.btnInsertCodeManual = btnInsertCodeManual;
        this.otherOptionsHeadingView = otherOptionsHeadingView;
        this.otherOptionsSheetHandle = otherOptionsSheetHandle;
    }

    public static ScanDeliverMoreOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScanDeliverMoreOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scan_deliver_more_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScanDeliverMoreOptionsBinding bind(View rootView) {
        // Lookup order decides which id is reported: with btnInsertCodeManual missing,
        // btnCompleteTrip is found first and the message names btnInsertCodeManual.
        int id = R.id.btnCompleteTrip;
        SwipeButton btnCompleteTrip = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
        if (btnCompleteTrip != null) {
            id = R.id.btnInsertCodeManual;
            Button btnInsertCodeManual = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnInsertCodeManual != null) {
                id = R.id.otherOptionsHeadingView;
                TextView otherOptionsHeadingView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (otherOptionsHeadingView != null) {
                    id = R.id.otherOptionsSheetHandle;
                    View otherOptionsSheetHandle = ViewBindings.findChildViewById(rootView, id);
                    if (otherOptionsSheetHandle != null) {
                        // The cast assumes the layout's top element is a ConstraintLayout.
                        return new ScanDeliverMoreOptionsBinding((ConstraintLayout) rootView, btnCompleteTrip, btnInsertCodeManual, otherOptionsHeadingView, otherOptionsSheetHandle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
