/*
 * Styles a Material TextInputLayout and its edit text from an input style config: border,
 * background, text, label, placeholder and end-icon colors, plus stroke width, corner radii,
 * fonts, spacing and margins. Each setting is applied only when its base value is present, and a
 * missing focused, disabled or error variant falls back to that base value. Focus-driven
 * background changes go through a Ref.ObjectRef holder that applyInputStyle fills and
 * TextInputFocusListener reads later via FocusChangeRunnable, so the callback is looked up only
 * when the posted runnable runs. Several color sets also register layout-change listeners that
 * receive both the normal and the error colors.
 */
@file:JvmName("InputStyleKt")

package com.jalrador.sdk2.inquiry.steps.ui.styling

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.drawable.ColorDrawable
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits
import com.jalrador.sdk2.inquiry.steps.ui.view.ViewMarginApplier
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

/**
 * Picks one box background color. Focus is tested before the enabled flag, so a focused but
 * disabled layout gets focusedColor, and only an unfocused disabled layout gets disabledColor.
 */
internal fun setBoxBackgroundColorForState(
    layout: TextInputLayout,
    hasFocus: Boolean,
    baseColor: Int,
    focusedColor: Int,
    disabledColor: Int
) {
    when {
        hasFocus -> layout.boxBackgroundColor = focusedColor
        !layout.isEnabled -> layout.boxBackgroundColor = disabledColor
        else -> layout.boxBackgroundColor = baseColor
    }
}

/**
 * SRC_ATOP keeps the cursor drawable's shape and alpha but replaces its color; nothing happens
 * when there is no edit text or no cursor drawable.
 */
internal fun setCursorTint(layout: TextInputLayout, color: Int) {
    layout.editText?.textCursorDrawable?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
}

/**
 * The focus listener near the end is installed even when no base background color is set; in that
 * case the shared holder stays null, and each focus change posts a runnable that does nothing.
 */
internal fun applyInputStyle(
    layout: TextInputLayout,
    style: UiComponentConfig.InputTextBasedComponentStyle,
) {
    // Border color
    style.baseBorderColorValue?.toInt()?.let { baseBorderColor ->

        val focusedBorderColor = style.focusedBorderColorValue?.toInt()
            ?: baseBorderColor

        val disabledBorderColor = style.disabledBorderColorValue?.toInt()
            ?: baseBorderColor

        // ColorStateList returns the color of the first row whose states all match, so row order
        // sets precedence: an active view gets the base color even when it is also focused, and
        // the negated enabled row matches a disabled view not caught earlier.
        layout.setBoxStrokeColorStateList(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_active),
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_enabled)
                ),
                intArrayOf(baseBorderColor, focusedBorderColor, disabledBorderColor)
            )
        )

        // All three rows hold the same color, so in error the stroke ignores focus and enabled
        // state; with no error color set it matches the base border.
        val errorBorderColor = style.errorBorderColorValue?.toInt() ?: baseBorderColor
        layout.setBoxStrokeErrorColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_active),
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_enabled)
                ),
                intArrayOf(errorBorderColor, errorBorderColor, errorBorderColor)
            )
        )
    }

    // Shared mutable slot for the focus callback. It is filled below only when a base background
    // color exists, and TextInputFocusListener reads it through FocusChangeRunnable on every focus
    // change.
    val updateBoxBackgroundColorForFocus = Ref.ObjectRef<((Boolean) -> Unit)?>()

    // Background color

    style.baseBackgroundColorValue?.toInt()?.let { baseColor ->
        val focusedColor = style.focusedBackgroundColorValue?.toInt() ?: baseColor
        val disabledColor = style.disabledBackgroundColorValue?.toInt() ?: baseColor
        val errorColor = style.errorBackgroundColorValue?.toInt()
            ?: baseColor

        layout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE

        // 1) Set background color immediately based on current focus state
        val initialHasFocus = layout.hasFocus()
        setBoxBackgroundColorForState(layout, initialHasFocus, baseColor, focusedColor, disabledColor)

        // 2) Update background color on focus change when the error is unset or blank
        updateBoxBackgroundColorForFocus.element = { hasFocus ->
            val error = layout.error
            if (error.isNullOrBlank()) {
                // While an error message is shown, focus changes leave the box background
                // untouched.
                setBoxBackgroundColorForState(layout, hasFocus, baseColor, focusedColor, disabledColor)
            }
        }

        // 3) Reapply colors on layout changes
        layout.addOnLayoutChangeListener(
            BoxBackgroundListener(
                layout, errorColor,
                baseColor,
                focusedColor,
                disabledColor
            )
        )
    }

    // Border width
    style.borderWidthValue?.toDouble()?.let { borderWidth ->
        layout.setBoxStrokeWidth(ceil(StyleUnits.dpToPx(borderWidth)).toInt())
        // The focused stroke uses the same width as the unfocused one. Rounding up means a width
        // that converts to 1.2 px becomes 2 px, so a small nonzero width never truncates to zero.
        layout.setBoxStrokeWidthFocused(ceil(StyleUnits.dpToPx(borderWidth)).toInt())
    }

    // Border radius
    style.borderRadiusValue?.toDouble()?.let { borderRadius ->
        layout.setBoxCornerRadii(
            StyleUnits.dpToPx(borderRadius).toFloat(),
            StyleUnits.dpToPx(borderRadius).toFloat(),
            StyleUnits.dpToPx(borderRadius).toFloat(),
            StyleUnits.dpToPx(borderRadius).toFloat()
        )
    }

    // Value font size
    style.valueFontSizeValue?.toDouble()?.let { fontSize ->
        layout.editText?.setTextSize(fontSize.toFloat())
    }

    // Letter spacing
    style.valueLetterSpacingValue?.toDouble()?.let { letterSpacing ->
        val textSize = layout.editText?.getTextSize() ?: 12f
        // setLetterSpacing takes ems, so the configured spacing is divided by the current text
        // size in pixels. For example, a spacing of 2 with a 40 px text size gives 0.05 em. The
        // size read here already reflects any font size set just above.
        layout.editText?.setLetterSpacing((letterSpacing / textSize).toFloat())
    }

    // Font family
    style.baseFontFamilyValue?.let { fontFamily ->
        layout.editText?.let { TextViewStyler.applyFontFamily(it, fontFamily) }
        // The layout's typeface is copied from the edit text after the base font is applied, so
        // both use the same face; a later value font family changes only the edit text.
        layout.typeface = layout.editText?.typeface
    }

    // Font family (value/editText)
    style.valueFontFamilyValue?.let { fontFamily ->
        layout.editText?.let { TextViewStyler.applyFontFamily(it, fontFamily) }
    }

    // Font weight (value/editText)
    style.valueFontWeightValue?.let { fontWeight ->
        layout.editText?.let { TextViewStyler.applyFontWeight(it, fontWeight) }
    }

    // Line height
    style.valueLineHeightValue?.toDouble()?.let { lineHeight ->
        layout.editText?.lineHeight = StyleUnits.dpToPx(lineHeight).toInt()
    }

    // The last row, with the negated active state, matches any view that is not active, so the
    // base color covers states the earlier rows miss.
    style.baseTextColor?.toInt()?.let { baseTextColor ->
        val focusedTextColor = style.valueFocusedTextColor?.toInt() ?: baseTextColor
        val disabledTextColor = style.valueDisabledTextColor?.toInt() ?: baseTextColor
        val errorTextColor = style.valueErrorTextColor?.toInt() ?: baseTextColor
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_active),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_active)
            ),
            intArrayOf(baseTextColor, focusedTextColor, disabledTextColor, baseTextColor)
        )
        layout.editText?.setTextColor(colorStateList)
        setCursorTint(layout, focusedTextColor)
        // The listener receives the error color along with the normal list and the focused color,
        // so it holds both sets.
        layout.addOnLayoutChangeListener(ErrorTextColorListener(layout, errorTextColor, colorStateList, focusedTextColor))
    }

    // Colors for the error message. The active and non-active rows both use the error-error color,
    // so only the focused and disabled rows can differ.
    style.errorBaseTextColor?.toInt()?.let { errorBaseTextColor ->
        val errorErrorTextColor = style.errorErrorTextColor?.toInt() ?: errorBaseTextColor
        val errorFocusedTextColor = style.errorFocusedTextColor?.toInt() ?: errorBaseTextColor
        val errorDisabledTextColor = style.errorDisabledTextColor?.toInt() ?: errorBaseTextColor
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_active),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_active)
            ),
            intArrayOf(errorErrorTextColor, errorFocusedTextColor, errorDisabledTextColor, errorErrorTextColor)
        )
        layout.setErrorTextColor(colorStateList)
    }

    style.labelBaseTextColor?.toInt()?.let { labelBaseTextColor ->
        val labelFocusedTextColor = style.labelFocusedTextColor?.toInt() ?: labelBaseTextColor
        val labelDisabledTextColor = style.labelDisabledTextColor?.toInt() ?: labelBaseTextColor
        val labelErrorTextColor = style.labelErrorTextColor?.toInt() ?: labelBaseTextColor
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_active),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_active)
            ),
            intArrayOf(labelBaseTextColor, labelFocusedTextColor, labelDisabledTextColor, labelBaseTextColor)
        )
        // Every row holds the label error color, which gives a list that does not depend on state.
        // HintColorListener receives this list together with the normal one.
        val errorColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_active),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_active)
            ),
            intArrayOf(labelErrorTextColor, labelErrorTextColor, labelErrorTextColor, labelErrorTextColor)
        )
        layout.defaultHintTextColor = colorStateList
        layout.addOnLayoutChangeListener(HintColorListener(layout, errorColorStateList, colorStateList))
    }
    (layout.editText as? MaterialAutoCompleteTextView)?.let { input ->
        style.focusedBackgroundColorValue?.toInt()?.let { focusedBackgroundColor ->
            input.setDropDownBackgroundDrawable(ColorDrawable(focusedBackgroundColor))
        }
    }
    style.inputTextBoxMargins?.let { inputTextBoxMargins ->
        ViewMarginApplier.applyMargins(layout, inputTextBoxMargins)
    }

    // Placeholder colors follow the same scheme as the label: a normal per-state list is applied
    // now, and an all-error list goes to the listener.
    style.placeholderBaseTextColor?.toInt()?.let { placeholderBaseTextColor ->
        val placeholderFocusedTextColor = style.placeholderFocusedTextColor?.toInt() ?: placeholderBaseTextColor
        val placeholderErrorTextColor = style.placeholderErrorTextColor?.toInt() ?: placeholderBaseTextColor
        val placeholderDisabledTextColor = style.placeholderDisabledTextColor?.toInt() ?: placeholderBaseTextColor
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_active),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_active)
            ),
            intArrayOf(placeholderBaseTextColor, placeholderFocusedTextColor, placeholderDisabledTextColor, placeholderBaseTextColor)
        )
        val errorColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_active),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_active)
            ),
            intArrayOf(placeholderErrorTextColor, placeholderErrorTextColor, placeholderErrorTextColor, placeholderErrorTextColor)
        )
        layout.placeholderTextColor = colorStateList
        layout.addOnLayoutChangeListener(PlaceholderColorListener(layout, errorColorStateList, colorStateList))
    }

    // This assignment replaces any earlier focus listener on the edit text. The holder is passed
    // by reference, so the listener sees whatever callback the background block stored.
    layout.editText?.onFocusChangeListener = TextInputFocusListener(layout, updateBoxBackgroundColorForFocus)

    // Tints the end icon per state, using the same row order as the text colors; a missing focused
    // or disabled color falls back to the base.
    style.baseMaskToggleColor?.toInt()?.let { baseMaskToggleColor ->
        val focusedMaskToggleColor = style.focusedMaskToggleColor?.toInt() ?: baseMaskToggleColor
        val disabledMaskToggleColor = style.disabledMaskToggleColor?.toInt() ?: baseMaskToggleColor

        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_active),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_active)
            ),
            intArrayOf(
                baseMaskToggleColor,
                focusedMaskToggleColor,
                disabledMaskToggleColor,
                baseMaskToggleColor
            )
        )

        layout.setEndIconTintList(colorStateList)
    }
}
