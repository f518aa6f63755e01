/*
 * Applies an InputSelectComponentStyle to a Material TextInputLayout and its edit text. Each style
 * value is optional, and a null leaves that property as it was. Box background, stroke colour and
 * width, corner radii, margins and the end-icon tint are set on the layout. The text style is then
 * delegated to TextViewStyler, after which the edit text's own margins are reset to zero. The
 * order matters: the bottom-border-only background depends on the stroke width set earlier, and
 * the final zero margins override any margin the text style applied to the edit text.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrador.sdk2.inquiry.network.dto.styling.AttributeStyles;
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements;
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;
import com.jalrador.sdk2.inquiry.steps.ui.view.ViewMarginApplier;

public final class InputSelectStyler {
    public static final void applyInputSelectStyle(TextInputLayout textInputLayout, UiComponentConfig.InputSelectComponentStyle inputSelectComponentStyle) {
        Number baseBackgroundColorValue = inputSelectComponentStyle.getBaseBackgroundColorValue();
        if (baseBackgroundColorValue != null) {
            textInputLayout.setBoxBackgroundColor(baseBackgroundColorValue.intValue());
        }
        Number baseBorderColorValue = inputSelectComponentStyle.getBaseBorderColorValue();
        if (baseBorderColorValue != null) {
            int intValue = baseBorderColorValue.intValue();
            // The first state set holds one negated state attribute and the second is empty, so it
            // matches any state; the base border colour therefore serves as the fallback for every
            // other state.
            int[][] states = {new int[]{-16842910}, new int[0]};
            AttributeStyles.InputSelectBorderColorStyle borderColor = inputSelectComponentStyle.getBorderColor();
            int disabledColor = intValue;
            StyleElements.ComplexElementColor base;
            // The colour for the first state defaults to the base border colour and is replaced
            // only when borderColor.base.disabled is present.
            if (!(borderColor == null || (base = borderColor.getBase()) == null)) {
                Integer disabled = base.getDisabled();
                if (disabled != null) {
                    disabledColor = disabled.intValue();
                }
            }
            textInputLayout.setBoxStrokeColorStateList(new ColorStateList(states, new int[]{disabledColor, intValue}));
        }
        Number topBorderWidthValue = inputSelectComponentStyle.getTopBorderWidthValue();
        if (topBorderWidthValue != null) {
            double doubleValue = topBorderWidthValue.doubleValue();
            // The width is converted to pixels and rounded up, so a converted width of 2.25 px
            // becomes 3 px. Setting the focused width to the same value keeps the border from
            // changing thickness on focus.
            textInputLayout.setBoxStrokeWidth((int) Math.ceil(com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx(doubleValue)));
            textInputLayout.setBoxStrokeWidthFocused((int) Math.ceil(com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx(doubleValue)));
        }
        // Without a box stroke, draw only the bottom border by pushing the other sides out of view.
        if (textInputLayout.getBoxStrokeWidth() == 0) {
            Double bottomBorderWidthValue = inputSelectComponentStyle.getBottomBorderWidthValue();
            // A missing bottom width is treated as 0, so no background drawable is built.
            if ((bottomBorderWidthValue != null ? bottomBorderWidthValue.doubleValue() : 0.0d) > 0.0d) {
                Double bottomBorderWidthValue2 = inputSelectComponentStyle.getBottomBorderWidthValue();
                int strokeWidth = (int) Math.ceil(bottomBorderWidthValue2 != null ? com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx(bottomBorderWidthValue2.doubleValue()) : 0.0d);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setStroke(strokeWidth, textInputLayout.getBoxStrokeColor());
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
                int defaultBottomInset = 0;
                // Negative insets push the left, top and right edges of the stroked rectangle
                // outward by the stroke width, so only the bottom stroke shows. For example, a 3
                // px stroke gets insets of -3 on those three sides.
                int inset = -strokeWidth;
                ViewGroup.LayoutParams layoutParams = textInputLayout.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                // The bottom inset equals the layout's bottom margin when its params carry
                // margins, and 0 otherwise.
                layerDrawable.setLayerInset(0, inset, inset, inset, marginLayoutParams != null ? marginLayoutParams.bottomMargin : defaultBottomInset);
                textInputLayout.setBackground(layerDrawable);
            }
        }
        Number chevronColor = inputSelectComponentStyle.getChevronColor();
        if (chevronColor != null) {
            int intValue2 = chevronColor.intValue();
            // The same colour is given to every listed state, so the chevron keeps one tint
            // whether active, focused, hovered, enabled or disabled.
            int[][] chevronStates = {new int[]{android.R.attr.state_active}, new int[]{android.R.attr.state_focused},
                    new int[]{-android.R.attr.state_focused}, new int[]{android.R.attr.state_hovered},
                    new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
            ColorStateList colorStateList = new ColorStateList(chevronStates, new int[]{intValue2, intValue2, intValue2, intValue2, intValue2, intValue2});
            textInputLayout.setEndIconTintList(colorStateList);
        }
        Number borderRadiusValue = inputSelectComponentStyle.getBorderRadiusValue();
        if (borderRadiusValue != null) {
            double doubleValue2 = borderRadiusValue.doubleValue();
            // All four corners get the same converted radius.
            textInputLayout.setBoxCornerRadii((float) com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx(doubleValue2), (float) com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx(doubleValue2), (float) com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx(doubleValue2), (float) com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx(doubleValue2));
        }
        StyleElements.DPSizeSet inputSelectBoxMargins = inputSelectComponentStyle.getInputSelectBoxMargins();
        if (inputSelectBoxMargins != null) {
            ViewMarginApplier.applyMargins(textInputLayout, inputSelectBoxMargins);
        }
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            // applyTextStyle may set margins on the edit text, and the zero margins applied next
            // override them.
            TextViewStyler.applyTextStyle(editText, inputSelectComponentStyle.getTextBasedStyle());
        }
        EditText editText2 = textInputLayout.getEditText();
        if (editText2 != null) {
            StyleElements.DPSizeSet zeroMargins = new StyleElements.DPSizeSet(new StyleElements.DPSize(Double.valueOf(0.0d)), new StyleElements.DPSize(Double.valueOf(0.0d)), new StyleElements.DPSize(Double.valueOf(0.0d)), new StyleElements.DPSize(Double.valueOf(0.0d)));
            ViewMarginApplier.applyMargins(editText2, zeroMargins);
        }
    }
}
