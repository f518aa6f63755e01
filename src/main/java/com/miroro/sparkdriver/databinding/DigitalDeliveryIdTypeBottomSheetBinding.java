/*
 * Binds the digital_delivery_id_type_bottom_sheet layout, a ConstraintLayout holding a guideline,
 * a nested button panel, two buttons, a list, two text views and a progress bar. The inflate
 * overloads create the root and defer to bind, which resolves eight child IDs in a fixed order.
 * The first null result sends control past the constructor to an exception naming that ID, so a
 * returned binding never carries a null view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class DigitalDeliveryIdTypeBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a View subclass, so it is found and bound by ID like any other child.
     */
    public final Guideline buttonGuideline;

    public final ConstraintLayout buttonsPanel;

    public final TextView confirmationText;

    public final Button idNotValidatedButton;

    public final Button idValidatedButton;

    public final RecyclerView idValidationList;

    public final TextView idValidationTitle;

    public final ProgressBar loadingProgressBar;

    public static DigitalDeliveryIdTypeBottomSheetBinding inflate(LayoutInflater inflater) {
        // Inflates detached with no parent; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    public static DigitalDeliveryIdTypeBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The result comes from bind, so a layout missing any required ID fails here too. By then
        // the root may already have been added to parent.
        View root = inflater.inflate(R.layout.digital_delivery_id_type_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DigitalDeliveryIdTypeBottomSheetBinding(ConstraintLayout rootView,
            Guideline buttonGuideline, ConstraintLayout buttonsPanel,
            TextView confirmationText, Button idNotValidatedButton,
            Button idValidatedButton, RecyclerView idValidationList,
            TextView idValidationTitle, ProgressBar loadingProgressBar) {
        this.rootView = rootView;
        this.buttonGuideline = buttonGuideline;
        this.buttonsPanel = buttonsPanel;
        this.confirmationText = confirmationText;
        this.idNotValidatedButton = idNotValidatedButton;
        this.idValidatedButton = idValidatedButton;
        this.idValidationList = idValidationList;
        this.idValidationTitle = idValidationTitle;
        this.loadingProgressBar = loadingProgressBar;
    }

    public static DigitalDeliveryIdTypeBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonGuideline;
            Guideline buttonGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.buttonGuideline);
            if (buttonGuideline == null) {
                break missingId;
            }

            id = R.id.buttonsPanel;
            // findChildViewById searches each direct child and its descendants, so views nested
            // inside other children of the root are still found.
            ConstraintLayout buttonsPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.buttonsPanel);
            if (buttonsPanel == null) {
                break missingId;
            }

            id = R.id.confirmationText;
            TextView confirmationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirmationText);
            if (confirmationText == null) {
                break missingId;
            }

            id = R.id.idNotValidatedButton;
            Button idNotValidatedButton = (Button) ViewBindings.findChildViewById(rootView, R.id.idNotValidatedButton);
            if (idNotValidatedButton == null) {
                break missingId;
            }

            id = R.id.idValidatedButton;
            Button idValidatedButton = (Button) ViewBindings.findChildViewById(rootView, R.id.idValidatedButton);
            if (idValidatedButton == null) {
                break missingId;
            }

            id = R.id.idValidationList;
            // bind attaches no adapter to the list; it only resolves the view.
            RecyclerView idValidationList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.idValidationList);
            if (idValidationList == null) {
                break missingId;
            }

            id = R.id.idValidationTitle;
            TextView idValidationTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.idValidationTitle);
            if (idValidationTitle == null) {
                break missingId;
            }

            id = R.id.loadingProgressBar;
            ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
            if (loadingProgressBar == null) {
                break missingId;
            }

            // Constructed only after all eight lookups have passed. The constructor is private, so
            // bind is the only way to obtain an instance.
            return new DigitalDeliveryIdTypeBottomSheetBinding((ConstraintLayout) rootView,
                    buttonGuideline, buttonsPanel, confirmationText, idNotValidatedButton,
                    idValidatedButton, idValidationList, idValidationTitle, loadingProgressBar);
        }
        // Resolves the failing ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
