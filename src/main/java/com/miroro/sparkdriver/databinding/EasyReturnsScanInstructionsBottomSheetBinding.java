/*
 * Binds the easy returns scan instructions bottom sheet layout to typed fields for its image
 * views, texts and button. inflate builds the view from
 * R.layout.easy_returns_scan_instructions_bottom_sheet and optionally adds it to a parent, then
 * hands it to bind. bind looks up six required children in a fixed order and stops at the first
 * that is missing, throwing NullPointerException with that id's resource name. Callers read the
 * public fields and use getRoot to place the sheet's root view.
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

public final class EasyReturnsScanInstructionsBottomSheetBinding implements ViewBinding {
    public final ImageView barcodePlaceholder;
    public final ImageView closeButton;
    public final TextView description;
    public final Button gotITBtn;
    /**
     * Root view of the sheet, returned by getRoot and cast to ConstraintLayout during bind.
     */
    private final ConstraintLayout rootView;
    public final ImageView scanContainerIcon;
    public final TextView title;

    public static EasyReturnsScanInstructionsBottomSheetBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent, so the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static EasyReturnsScanInstructionsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself. It is added with addView only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.easy_returns_scan_instructions_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private EasyReturnsScanInstructionsBottomSheetBinding(ConstraintLayout rootView, ImageView barcodePlaceholder, ImageView closeButton, TextView description, Button gotITBtn, ImageView scanContainerIcon, TextView title) {
        this.rootView = rootView;
        this.barcodePlaceholder = barcodePlaceholder;
        this.closeButton = closeButton;
        this.description = description;
        this.gotITBtn = gotITBtn;
        this.scanContainerIcon = scanContainerIcon;
        this.title = title;
    }

    public static EasyReturnsScanInstructionsBottomSheetBinding bind(View rootView) {
        // Lookup order is barcodePlaceholder, closeButton, description, gotITBtn,
        // scanContainerIcon, then title. Each lookup runs only if the previous one succeeded, so
        // two missing views produce an error about the earlier one only.
        int id = R.id.barcodePlaceholder;
        ImageView barcodePlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.barcodePlaceholder);
        if (barcodePlaceholder != null) {
            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeButton);
            if (closeButton != null) {
                id = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
                if (description != null) {
                    id = R.id.gotITBtn;
                    // The result is cast to Button, so a view that has this id but a different
                    // type fails with ClassCastException rather than the missing-view exception.
                    Button gotITBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.gotITBtn);
                    if (gotITBtn != null) {
                        id = R.id.scanContainerIcon;
                        ImageView scanContainerIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.scanContainerIcon);
                        if (scanContainerIcon != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                return new EasyReturnsScanInstructionsBottomSheetBinding((ConstraintLayout) rootView, barcodePlaceholder, closeButton, description, gotITBtn, scanContainerIcon, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message is built from the resource name of
        // the id recorded last.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
