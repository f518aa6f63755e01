/*
 * Binds scan_load_missing_container, exposing a SwipeButton, a Button, a title and a message
 * TextView, and a warning ImageView. inflate loads the layout and passes its root to bind. bind
 * resolves the five children by id in order and builds the binding only when all exist; otherwise
 * it throws with the missing id's name. The warningIcon id is also looked up by the checkout page
 * binding, but each bind searches only under its own root, so the shared id does not cross between
 * layouts.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class ScanLoadMissingContainerBinding implements ViewBinding {
    /**
     * Cast to the custom SwipeButton type; a different view class under this id fails inside bind
     * with ClassCastException rather than NullPointerException.
     */
    public final SwipeButton btnProceedCheckout;

    public final Button btnScanMoreLoads;

    public final TextView missingContainerMsg;

    public final TextView missingContainerTitle;

    public final ImageView warningIcon;

    private final ConstraintLayout rootView;

    private ScanLoadMissingContainerBinding(ConstraintLayout rootView,
            SwipeButton btnProceedCheckout, Button btnScanMoreLoads, TextView missingContainerMsg,
            TextView missingContainerTitle, ImageView warningIcon) {
        this.rootView = rootView;
        this.btnProceedCheckout = btnProceedCheckout;
        this.btnScanMoreLoads = btnScanMoreLoads;
        this.missingContainerMsg = missingContainerMsg;
        this.missingContainerTitle = missingContainerTitle;
        this.warningIcon = warningIcon;
    }

    public static ScanLoadMissingContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScanLoadMissingContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scan_load_missing_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScanLoadMissingContainerBinding bind(View rootView) {
        // Lookup order is btnProceedCheckout, btnScanMoreLoads, missingContainerMsg,
        // missingContainerTitle, warningIcon, and the first absent one is the one reported.
        int id = R.id.btnProceedCheckout;
        SwipeButton btnProceedCheckout = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
        if (btnProceedCheckout != null) {
            id = R.id.btnScanMoreLoads;
            Button btnScanMoreLoads = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnScanMoreLoads != null) {
                id = R.id.missingContainerMsg;
                TextView missingContainerMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (missingContainerMsg != null) {
                    id = R.id.missingContainerTitle;
                    TextView missingContainerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (missingContainerTitle != null) {
                        id = R.id.warningIcon;
                        ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (warningIcon != null) {
                            return new ScanLoadMissingContainerBinding((ConstraintLayout) rootView, btnProceedCheckout, btnScanMoreLoads, missingContainerMsg, missingContainerTitle, warningIcon);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the ConstraintLayout given to the constructor, the same view that inflate may
     * already have added to a parent.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
