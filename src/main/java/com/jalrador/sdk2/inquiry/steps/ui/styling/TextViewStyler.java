/*
 * Applies a server-defined text style to any TextView: margins, text and link colours, font size
 * with matching auto-size bounds, line and letter spacing, font family, weight and horizontal
 * alignment. Every style value is optional, and a null skips that step. Steps run in a fixed order
 * because later ones read values set by earlier ones. Letter spacing divides by the text size set
 * just before it, and weight is applied on top of the family loaded before it.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements;
import com.jalrador.sdk2.inquiry.network.dto.styling.TextBasedComponentStyle;
import com.jalrador.sdk2.inquiry.steps.ui.view.ViewMarginApplier;

import kotlin.NoWhenBranchMatchedException;

public final class TextViewStyler {
    /**
     * Maps the weight enum to numeric weights 300 to 800 and rebuilds the current typeface at that
     * weight, non-italic. A null fontWeight would throw on the switch, so callers pass it only
     * when it is set.
     */
    public static final void applyFontWeight(TextView textView, StyleElements.FontWeight fontWeight) {
        int weight;
        switch (fontWeight) {
            case LIGHT:
                weight = 300;
                break;
            case NORMAL:
                weight = 400;
                break;
            case MEDIUM:
                weight = 500;
                break;
            case BOLD:
                weight = 700;
                break;
            case HEAVY:
                weight = 800;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        textView.setTypeface(Typeface.create(textView.getTypeface(), weight, false));
    }

    /**
     * If loadFont returns null, for example for a name it cannot resolve, the current typeface is
     * kept.
     */
    public static final void applyFontFamily(TextView textView, String fontName) {
        Typeface typeface = com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.loadFont(textView.getContext(), fontName);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    public static final void applyTextStyle(TextView textView, TextBasedComponentStyle textBasedComponentStyle) {
        StyleElements.DPSizeSet marginValue = textBasedComponentStyle.getMarginValue();
        if (marginValue != null) {
            ViewMarginApplier.applyMargins(textView, marginValue);
        }
        Number textColorValue = textBasedComponentStyle.getTextColorValue();
        if (textColorValue != null) {
            textView.setTextColor(textColorValue.intValue());
        }
        Number textColorHighlightValue = textBasedComponentStyle.getTextColorHighlightValue();
        if (textColorHighlightValue != null) {
            textView.setLinkTextColor(textColorHighlightValue.intValue());
        }
        Number fontSizeValue = textBasedComponentStyle.getFontSizeValue();
        if (fontSizeValue != null) {
            double doubleValue = fontSizeValue.doubleValue();
            // The one-argument setTextSize interprets the value in scaled pixels (sp).
            textView.setTextSize((float) doubleValue);
            // Keep uniform auto-size bounds consistent with the new text size.
            if (androidx.core.widget.TextViewCompat.getAutoSizeTextType(textView) == 1) {
                int minSize = androidx.core.widget.TextViewCompat.getAutoSizeMinTextSize(textView);
                int granularity = androidx.core.widget.TextViewCompat.getAutoSizeStepGranularity(textView);
                // The auto-size bounds are in pixels. The maximum is the font size times the
                // scaled density, so size 16 at scaled density 2 gives 32 px.
                int maxSize = (int) (((double) Resources.getSystem().getDisplayMetrics().scaledDensity) * doubleValue);
                if (minSize <= 0) {
                    // An unset minimum defaults to 12 sp in pixels, which is 24 px at scaled
                    // density 2. The minimum is then capped at the maximum, so font size 10 at
                    // that density gives max 20 and min 20 instead of 24.
                    minSize = (int) (Resources.getSystem().getDisplayMetrics().scaledDensity * 12.0d);
                }
                if (minSize > maxSize) {
                    minSize = maxSize;
                }
                if (granularity <= 0) {
                    granularity = 1;
                }
                androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSize, maxSize, granularity, TypedValue.COMPLEX_UNIT_PX);
            }
            Number lineHeightValue = textBasedComponentStyle.getLineHeightValue();
            if (lineHeightValue != null) {
                // The extra spacing is the converted line height minus the converted font size,
                // and a line height smaller than the font size yields negative extra spacing. This
                // runs only when a font size is also given.
                textView.setLineSpacing((float) (com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx(lineHeightValue.doubleValue()) - com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx(doubleValue)), 1.0f);
            }
        }
        Number letterSpacingValue = textBasedComponentStyle.getLetterSpacingValue();
        if (letterSpacingValue != null) {
            // Letter spacing is set in ems, so the pixel value is divided by the current text
            // size. For example, 2 over a 32 px size gives 0.0625. The text size read here is the
            // one just set above, if any.
            textView.setLetterSpacing((float) (letterSpacingValue.doubleValue() / ((double) textView.getTextSize())));
        }
        String fontNameValue = textBasedComponentStyle.getFontNameValue();
        if (fontNameValue != null) {
            applyFontFamily(textView, fontNameValue);
        }
        StyleElements.FontWeight fontWeightValue = textBasedComponentStyle.getFontWeightValue();
        if (fontWeightValue != null) {
            // The weight is applied after the family, so it modifies the newly loaded typeface
            // rather than the old one.
            applyFontWeight(textView, fontWeightValue);
        }
        StyleElements.PositionType justificationValue = textBasedComponentStyle.getJustificationValue();
        if (justificationValue != null) {
            // Replace the horizontal gravity while keeping the vertical part.
            int gravity = textView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            // The default is the value CENTER keeps, since that case sets nothing.
            int horizontalGravity = Gravity.CENTER_HORIZONTAL;
            switch (justificationValue) {
                case START:
                    horizontalGravity = Gravity.START;
                    break;
                case CENTER:
                    break;
                case END:
                    horizontalGravity = Gravity.END;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            textView.setGravity(horizontalGravity);
            // The second call ORs the saved vertical gravity bits back onto the gravity produced
            // by the first call, so only the horizontal part changes.
            textView.setGravity((textView.getGravity() & -113) | gravity);
        }
    }
}
