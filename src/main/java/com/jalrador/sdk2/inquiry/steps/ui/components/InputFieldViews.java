/*
 * Immutable holder that groups two text input layouts, two date-input bindings, a
 * loading-indicator button and a status text view so they travel as one value. The constructor
 * only stores the references and checks nothing.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator;
import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputDateBinding;

public final class InputFieldViews {
    /**
     * Only constructor argument order links each input layout with a binding; no field here ties
     * them together.
     */
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final InputDateBinding firstBinding;
    public final InputDateBinding secondBinding;
    public final ButtonWithLoadingIndicator submitButton;
    public final TextView statusText;

    public InputFieldViews(TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, InputDateBinding firstBinding, InputDateBinding secondBinding, ButtonWithLoadingIndicator submitButton, TextView statusText) {
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
        this.submitButton = submitButton;
        this.statusText = statusText;
    }
}
