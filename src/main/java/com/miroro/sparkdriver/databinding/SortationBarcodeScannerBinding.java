/*
 * Binds the sortation_barcode_scanner layout, a ConstraintLayout root with seven required
 * descendants, to final typed fields. The inflate overloads create the tree and delegate to bind,
 * which checks the children in declaration order and only then builds the object; a missing child
 * raises a NullPointerException naming it, while a child of the wrong class raises a
 * ClassCastException at its cast.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SortationBarcodeScannerBinding implements ViewBinding {
    public final FrameLayout camScannerView;
    /**
     * cameraBoundary and scanStatusBackgroundLayout are held as plain View, so bind accepts any
     * view class under those ids and callers get only View methods.
     */
    public final View cameraBoundary;
    public final Guideline guideline7;
    private final ConstraintLayout rootView;
    public final View scanStatusBackgroundLayout;
    public final ImageView scanStatusIcon;
    public final TextView scannerTipText;
    public final ImageView torchIcon;

    public static SortationBarcodeScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SortationBarcodeScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The resource is inflated detached; when attachToParent is true the root is added to
        // parent afterwards, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.sortation_barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, after confirming every argument is non-null.
     */
    private SortationBarcodeScannerBinding(ConstraintLayout rootView, FrameLayout camScannerView, View cameraBoundary, Guideline guideline7, View scanStatusBackgroundLayout, ImageView scanStatusIcon, TextView scannerTipText, ImageView torchIcon) {
        this.rootView = rootView;
        this.camScannerView = camScannerView;
        this.cameraBoundary = cameraBoundary;
        this.guideline7 = guideline7;
        this.scanStatusBackgroundLayout = scanStatusBackgroundLayout;
        this.scanStatusIcon = scanStatusIcon;
        this.scannerTipText = scannerTipText;
        this.torchIcon = torchIcon;
    }

    public static SortationBarcodeScannerBinding bind(View rootView) {
        // Lookups run camScannerView, cameraBoundary, guideline7, scanStatusBackgroundLayout,
        // scanStatusIcon, scannerTipText, torchIcon; the first null stops the chain with id still
        // set to that view.
        int id = R.id.camScannerView;
        FrameLayout camScannerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (camScannerView != null) {
            id = R.id.cameraBoundary;
            // No cast here, unlike the typed lookups around it.
            View cameraBoundary = ViewBindings.findChildViewById(rootView, id);
            if (cameraBoundary != null) {
                id = R.id.guideline7;
                Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guideline7 != null) {
                    id = R.id.scanStatusBackgroundLayout;
                    View scanStatusBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
                    if (scanStatusBackgroundLayout != null) {
                        id = R.id.scanStatusIcon;
                        ImageView scanStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (scanStatusIcon != null) {
                            id = R.id.scannerTipText;
                            TextView scannerTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (scannerTipText != null) {
                                id = R.id.torchIcon;
                                ImageView torchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (torchIcon != null) {
                                    // The root cast needs the passed view to be a
                                    // ConstraintLayout; a different root type fails here even when
                                    // all children exist.
                                    return new SortationBarcodeScannerBinding((ConstraintLayout) rootView, camScannerView, cameraBoundary, guideline7, scanStatusBackgroundLayout, scanStatusIcon, scannerTipText, torchIcon);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with torchIcon the only missing child, all six earlier checks pass, id ends as
        // R.id.torchIcon, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
