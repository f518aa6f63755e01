/*
 * Switches a TextInputLayout's placeholder text colour between an error and a normal colour state
 * list on every layout pass of the view it is registered on. The error list is chosen only when
 * the layout's error is non-null and contains a non-whitespace character; a null or blank error
 * selects the normal list.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class PlaceholderColorListener implements View.OnLayoutChangeListener {
    public final ColorStateList errorPlaceholderColors;
    public final TextInputLayout layout;
    public final ColorStateList normalPlaceholderColors;

    public PlaceholderColorListener(TextInputLayout layout, ColorStateList errorPlaceholderColors, ColorStateList normalPlaceholderColors) {
        this.layout = layout;
        this.errorPlaceholderColors = errorPlaceholderColors;
        this.normalPlaceholderColors = normalPlaceholderColors;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TextInputLayout textInputLayout = this.layout;
        CharSequence error = textInputLayout.getError();
        // Blank errors are treated as absent, matching the hint and text colour listeners.
        if (error != null && !kotlin.text.StringsKt.isBlank(error)) {
            textInputLayout.setPlaceholderTextColor(this.errorPlaceholderColors);
        } else {
            textInputLayout.setPlaceholderTextColor(this.normalPlaceholderColors);
        }
    }
}
