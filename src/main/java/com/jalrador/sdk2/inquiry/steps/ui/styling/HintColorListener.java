/*
 * Switches a TextInputLayout's default hint colour between two colour state lists each time the
 * view it is registered on is laid out. The error list is used only while the layout's error text
 * is non-null and not blank, so an error of spaces shows the normal hint colours.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class HintColorListener implements View.OnLayoutChangeListener {
    public final ColorStateList errorHintColors;
    public final TextInputLayout layout;
    public final ColorStateList normalHintColors;

    public HintColorListener(TextInputLayout layout, ColorStateList errorHintColors, ColorStateList normalHintColors) {
        this.layout = layout;
        this.errorHintColors = errorHintColors;
        this.normalHintColors = normalHintColors;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TextInputLayout textInputLayout = this.layout;
        CharSequence error = textInputLayout.getError();
        // A whitespace-only error counts as no error here, just as it does in the other
        // error-driven colour listeners.
        if (error != null && !kotlin.text.StringsKt.isBlank(error)) {
            textInputLayout.setDefaultHintTextColor(this.errorHintColors);
        } else {
            textInputLayout.setDefaultHintTextColor(this.normalHintColors);
        }
    }
}
