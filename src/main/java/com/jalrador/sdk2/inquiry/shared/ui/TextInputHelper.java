package com.jalrador.sdk2.inquiry.shared.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

public final class TextInputHelper {

    /**
     * Limit the placeholder text to a single line with ellipsis. This reaches the layout's
     * placeholder text view through reflection.
     *
     * Any failure while doing so is ignored.
     */
    public static void limitPlaceholderToSingleLine(TextInputLayout textInputLayout) {
        try {
            Class<?> textInputLayoutClass = textInputLayout.getClass();
            // getDeclaredField looks only at the exact runtime class. A subclass of
            // TextInputLayout therefore throws here, and the layout is left as it was.
            Field placeholderTextViewField = textInputLayoutClass.getDeclaredField("placeholderTextView");
            placeholderTextViewField.setAccessible(true);
            Object placeholderObj = placeholderTextViewField.get(textInputLayout);

            // A null or non-TextView value leaves the placeholder unchanged.
            TextView placeholderTextView = (placeholderObj instanceof TextView)
                    ? (TextView) placeholderObj
                    : null;

            if (placeholderTextView != null) {
                placeholderTextView.setSingleLine(true);
                placeholderTextView.setMaxLines(1);
                placeholderTextView.setEllipsize(TextUtils.TruncateAt.END);
            }
        } catch (Exception ignored) {
            // Reflection failures are ignored
        }
    }
}
