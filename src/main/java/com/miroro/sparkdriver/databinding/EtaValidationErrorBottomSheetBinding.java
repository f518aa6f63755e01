/*
 * Binds the ETA validation error bottom sheet layout, which has an action button, a description,
 * an icon and a title, plus the root. inflate creates the view from
 * R.layout.eta_validation_error_bottom_sheet and optionally attaches it before calling bind. bind
 * looks up actionButton, description, icon and title in order, and fills root from the root view
 * itself. The first failed lookup throws NullPointerException naming its id.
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

public final class EtaValidationErrorBottomSheetBinding implements ViewBinding {
    public final Button actionButton;
    public final TextView description;
    public final ImageView icon;
    /**
     * Same object as rootView, assigned from the cast root in bind.
     */
    public final ConstraintLayout root;
    private final ConstraintLayout rootView;
    public final TextView title;

    public static EtaValidationErrorBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EtaValidationErrorBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.eta_validation_error_bottom_sheet, parent, false);
        // A true attachToParent requires a non-null parent for the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private EtaValidationErrorBottomSheetBinding(ConstraintLayout rootView, Button actionButton, TextView description, ImageView icon, ConstraintLayout root, TextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.description = description;
        this.icon = icon;
        this.root = root;
        this.title = title;
    }

    public static EtaValidationErrorBottomSheetBinding bind(View rootView) {
        // id tracks the lookup in progress, so a layout missing only title fails with id set to
        // R.id.title after the first three lookups succeed.
        int id = R.id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.actionButton);
        if (actionButton != null) {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
            if (description != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                if (icon != null) {
                    // Taken from the root rather than looked up, so id is not changed for it and
                    // it cannot cause the missing-view error.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        return new EtaValidationErrorBottomSheetBinding((ConstraintLayout) rootView, actionButton, description, icon, root, title);
                    }
                }
            }
        }
        // id here is one of actionButton, description, icon or title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
