/*
 * Holds final references to the views of one form layout, set once in the constructor. Callers
 * reach each view through its field, and getRoot hands back the CoordinatorLayout at the top of
 * the layout, as ViewBinding requires.
 */
package com.jalrador.sdk2.inquiry.governmentid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

/**
 * A view binding for a layout resource.
 */
public final class ConfirmFormBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout formContainer;
    public final Button nextButton;
    public final TextInputLayout firstField;
    public final TextView firstLabel;
    public final TextInputLayout secondField;
    public final TextView secondLabel;
    public final Pi2NavigationBar navigationBar;
    public final TextView footerText;

    /**
     * Several parameters share a type: two TextInputLayouts and three TextViews. Swapping two of
     * them compiles but binds each field to the wrong view.
     */
    public ConfirmFormBinding(CoordinatorLayout rootView, LinearLayout formContainer, Button nextButton,
            TextInputLayout firstField, TextView firstLabel, TextInputLayout secondField, TextView secondLabel,
            Pi2NavigationBar navigationBar, TextView footerText) {
        this.rootView = rootView;
        this.formContainer = formContainer;
        this.nextButton = nextButton;
        this.firstField = firstField;
        this.firstLabel = firstLabel;
        this.secondField = secondField;
        this.secondLabel = secondLabel;
        this.navigationBar = navigationBar;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
