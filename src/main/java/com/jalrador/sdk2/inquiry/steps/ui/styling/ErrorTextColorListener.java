/*
 * Recolours a TextInputLayout's edit text and cursor whenever the view it is registered on is laid
 * out again, so the colours follow the layout's current error state. An error that is null or only
 * whitespace counts as no error. In the error state, both text and cursor take errorTextColor.
 * Otherwise the text gets the normalTextColors list and the cursor is tinted with normalHintColor,
 * not a text colour.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class ErrorTextColorListener implements View.OnLayoutChangeListener {
    public final int errorTextColor;
    public final TextInputLayout layout;
    public final int normalHintColor;
    public final ColorStateList normalTextColors;

    public ErrorTextColorListener(TextInputLayout layout, int errorTextColor, ColorStateList normalTextColors, int normalHintColor) {
        this.layout = layout;
        this.errorTextColor = errorTextColor;
        this.normalTextColors = normalTextColors;
        this.normalHintColor = normalHintColor;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TextInputLayout textInputLayout = this.layout;
        CharSequence error = textInputLayout.getError();
        if (error != null && !kotlin.text.StringsKt.isBlank(error)) {
            EditText editText = textInputLayout.getEditText();
            int errorColor = this.errorTextColor;
            // getEditText can return null when no edit text is attached; the cursor tint is still
            // applied in that case.
            if (editText != null) {
                editText.setTextColor(errorColor);
            }
            InputStyleKt.setCursorTint(textInputLayout, errorColor);
            return;
        }
        EditText editText2 = textInputLayout.getEditText();
        if (editText2 != null) {
            editText2.setTextColor(this.normalTextColors);
        }
        // In the normal state the cursor tint comes from the hint colour, while the text colour
        // comes from the full state list.
        InputStyleKt.setCursorTint(textInputLayout, this.normalHintColor);
    }
}
