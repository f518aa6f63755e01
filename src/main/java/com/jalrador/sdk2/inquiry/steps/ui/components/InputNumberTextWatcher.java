/*
 * Keeps the component's number controller in step with the field by parsing the text after every
 * edit.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

public final class InputNumberTextWatcher implements TextWatcher {
    public final InputNumberComponent component;

    public InputNumberTextWatcher(InputNumberComponent component) {
        this.component = component;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        component.getNumberController().setNumberValue(s != null ? StringsKt.toDoubleOrNull(s.toString()) : null);
    }
}
