/*
 * Applies a BaseButtonComponentStyle to a Button: text colors and font, a GradientDrawable
 * background with per-state stroke and fill, margins, padding, size and horizontal bias.
 * applyButtonStyleDeferred runs applyButtonStyle right away if the button is already laid out, and
 * otherwise just before the next draw, because the width clamp reads measured widths.
 * applyIndicatorStyle goes through that deferred path and also tints the loading spinner. When the
 * button's parent is a ButtonWithLoadingIndicator, size and justification go to that wrapper
 * rather than the button, and the margins are copied onto the spinner as padding.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrador.sdk2.inquiry.network.dto.styling.BaseButtonComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits
import com.jalrador.sdk2.inquiry.steps.ui.view.ViewMarginApplier

/*
 * Utilities for applying [BaseButtonComponentStyle] configurations to buttons and their
 * containers.
 */

fun applyIndicatorStyle(
    indicator: ButtonWithLoadingIndicator,
    style: BaseButtonComponentStyle
) {
    // Uses the deferred path with applyDimensions left at its default of true, so the wrapper is
    // sized from the style.
    applyButtonStyleDeferred(indicator.button, style)
    style.activeTextColorValue?.let {
        // A single empty state set matches every state, so the spinner takes the active text color
        // whatever the button's state is.
        indicator.progressBar.indeterminateTintList = ColorStateList(arrayOf(intArrayOf()), listOf(
            it
        ).toIntArray()
        )
    }
}

fun applyButtonStyle(
    style: BaseButtonComponentStyle,
    button: Button,
    applyDimensions: Boolean
) {
    var buttonContainer: View = button
    // ColorStateList picks the first entry that matches. Activated takes the active color,
    // disabled takes the disabled color, and anything else takes the base color, so an activated
    // disabled button shows the active color. Any missing active or disabled color falls back to
    // the base color, and without a base color the text colors stay as they were.
    style.baseTextColorValue?.let { baseTextColor ->
        button.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_activated),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf()
                ),
                listOf(
                    style.activeTextColorValue ?: baseTextColor,
                    style.disabledTextColorValue ?: baseTextColor,
                    baseTextColor
                ).toIntArray()
            )
        )
    }
    style.fontSizeValue?.let { fontSize ->
        button.textSize = fontSize.toFloat()
    }

    // This reads button.textSize in pixels, after the font size above has been applied, so the
    // order matters. For example, letterSpacing 2 with a textSize of 20 px gives 0.1.
    style.letterSpacingValue?.let { letterSpacing ->
        // Letter spacing is in ems instead of pixels
        button.letterSpacing = (letterSpacing / button.textSize).toFloat()
    }

    style.fontNameValue?.let { fontName ->
        TextViewStyler.applyFontFamily(button, fontName)
    }

    style.fontWeightValue?.let { fontWeight ->
        TextViewStyler.applyFontWeight(button, fontWeight)
    }

    style.lineHeightValue?.let { lineHeight ->
        button.lineHeight = StyleUnits.dpToPx(lineHeight.toDouble()).toInt()
    }

    button.isEnabled

    button.background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE

        // With no border width the stroke is 0 px and no border shows. With no base border color
        // every state is transparent.
        val borderWidth = style.borderWidthValue?.let { StyleUnits.dpToPx(it.toDouble()).toInt() } ?: 0
        val borderDefaultColor = style.baseBorderColorValue ?: Color.TRANSPARENT

        // The activated and disabled stroke colors come from the active and disabled text colors,
        // and each falls back to the base border color.
        val borderColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_activated),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            ),
            listOf(
                style.activeTextColorValue ?: borderDefaultColor,
                style.disabledTextColorValue ?: borderDefaultColor,
                borderDefaultColor
            ).toIntArray()
        )
        setStroke(borderWidth, borderColor)
        // All eight entries are equal, so every corner gets the same x and y radius.
        style.borderRadiusValue?.let { StyleUnits.dpToPx(it.toDouble()).toFloat() }?.let { borderRadius ->
            (mutate() as GradientDrawable).cornerRadii = with(borderRadius) { floatArrayOf(this, this, this, this, this, this, this, this) }
        }

        // The fill is set only when a base background color exists. The active and disabled fills
        // fall back to it, in the same state order as the text colors.
        style.baseBackgroundColorValue?.let { baseBackgroundColor ->
            val activeTextColor = style.activeBackgroundColorValue ?: baseBackgroundColor
            val disabledBackgroundColor = style.disabledBackgroundColorValue ?: baseBackgroundColor
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_activated),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf()
                ),
                listOf(
                    activeTextColor,
                    disabledBackgroundColor,
                    baseBackgroundColor
                ).toIntArray()
            )
            color = colorStateList
        }
    }
    // Clearing the tint, the elevation and the state animator stops a theme tint or a
    // press-elevation animation from changing the drawable set above.
    button.backgroundTintList = null
    button.elevation = 0f
    button.stateListAnimator = null
    button.isAllCaps = false

    // If the button sits in a ButtonWithLoadingIndicator, that wrapper takes the size and
    // justification below.
    val parentView = button.parent as? ButtonWithLoadingIndicator
    if (parentView != null) {
        buttonContainer = parentView
    }

    // The margins go on the button itself. For a wrapper, the same dp values become the spinner's
    // padding so it lines up with the button. A side with no value keeps its current padding.
    style.marginValue?.let { margin ->
        ViewMarginApplier.applyMargins(button, margin)
        if(buttonContainer is ButtonWithLoadingIndicator) {
            buttonContainer.progressBar.setPadding(
                margin.left?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: buttonContainer.progressBar.paddingLeft,
                margin.top?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: buttonContainer.progressBar.paddingTop,
                margin.right?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: buttonContainer.progressBar.paddingRight,
                margin.bottom?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: buttonContainer.progressBar.paddingBottom
            )
        }
    }

    // A side with no padding value keeps the button's existing padding.
    style.paddingValue?.let { padding ->
        button.setPadding(
            padding.left?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: button.paddingLeft,
            padding.top?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: button.paddingTop,
            padding.right?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: button.paddingRight,
            padding.bottom?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: button.paddingBottom
        )
    }

    // If the container's parent is not a View, the container's own measured width is used instead.
    // Before measurement this is 0, which is why styling waits for layout.
    val parentElementWidth = (buttonContainer.parent as? View)?.measuredWidth ?: buttonContainer.measuredWidth
    var layoutParams = buttonContainer.layoutParams as ViewGroup.LayoutParams
    style.widthValue?.let { width ->
        if (applyDimensions) {
            layoutParams.width = StyleUnits.dpToPx(width.toDouble()).toInt()
            // Example: 400 dp at density 2 gives 800 px, and in a 600 px parent the width is
            // clamped to 600 px.
            if (layoutParams.width > parentElementWidth) {
                layoutParams.width = parentElementWidth
            }
        }
    }
    style.heightValue?.let { height ->
        if (applyDimensions) {
            layoutParams.height = StyleUnits.dpToPx(height.toDouble()).toInt()
        }
    }

    // Example: 48 dp at density 2 gives 96 px, and top and bottom margins of 8 px each make the
    // wrapper 112 px tall.
    if (buttonContainer is ButtonWithLoadingIndicator && applyDimensions && style.heightValue != null) {
        // A styled wrapper height grows by the button's vertical margins so the margins fit inside it.
        layoutParams.height += (button.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        layoutParams.height += (button.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    }

    // Only ConstraintLayout params have a horizontal bias, so in any other layout the
    // justification has no effect.
    style.justificationValue?.let { justification ->
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams =
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = when (justification) {
                        StyleElements.PositionType.START -> 0f
                        StyleElements.PositionType.CENTER -> 0.5f
                        StyleElements.PositionType.END -> 1f
                    }
                }
        }
    }

    // The params are assigned back so the changed size and bias take effect in the next layout
    // pass.
    buttonContainer.layoutParams = layoutParams
}

fun applyButtonStyleDeferred(
    button: Button,
    style: BaseButtonComponentStyle,
    applyDimensions: Boolean = true,
) {
    // If the button is laid out, its measured sizes are already valid and the style is applied at
    // once.
    if (button.isLaidOut) {
        applyButtonStyle(style, button, applyDimensions)
    } else {
        // Apply the style once the button has been laid out
        androidx.core.view.OneShotPreDrawListener.add(button) {
            applyButtonStyle(style, button, applyDimensions)
        }
    }
}
