package com.jalrador.sdk2.inquiry.steps.ui.styling;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * On each layout pass, sets the box background from the current error: the error color while an
 * error shows, else the color for the focus and enabled state.
 */
public final class BoxBackgroundListener implements View.OnLayoutChangeListener {
    public final TextInputLayout layout;
    public final int errorColor;
    public final int baseColor;
    public final int focusedColor;
    public final int disabledColor;

    public BoxBackgroundListener(TextInputLayout layout, int errorColor, int baseColor, int focusedColor, int disabledColor) {
        this.layout = layout;
        this.errorColor = errorColor;
        this.baseColor = baseColor;
        this.focusedColor = focusedColor;
        this.disabledColor = disabledColor;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CharSequence error = layout.getError();
        if (error != null && !kotlin.text.StringsKt.isBlank(error)) {
            layout.setBoxBackgroundColor(errorColor);
        } else {
            InputStyleKt.setBoxBackgroundColorForState(layout, layout.hasFocus(), baseColor, focusedColor, disabledColor);
        }
    }
}
