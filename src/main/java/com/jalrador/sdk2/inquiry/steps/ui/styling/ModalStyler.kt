/*
 * Styles a modal container from a StepStyle: a background tint taken from the style or the theme's
 * colorSurface, an optional background image on a StyledView placed behind the other children,
 * padding for the close button, and a background drawable with rounded corners. The tint set first
 * also recolors the white drawable assigned at the end, because a view's background tint applies
 * to whatever background it later receives.
 */
package com.jalrador.sdk2.inquiry.steps.ui.styling

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.google.android.material.R
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle
import com.jalrador.sdk2.inquiry.shared.resolveColorAttribute
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits

/*
 * Utilities for applying [StepStyle] configurations to elements of modals.
 */

fun applyModalStyle(
    modalContainer: ViewGroup,
    style: StepStyle?,
    modalCloseButton: View,
) {
    modalContainer.backgroundTintList = ColorStateList.valueOf(
        style?.backgroundColorValue
            ?: modalContainer.context.resolveColorAttribute(R.attr.colorSurface)
    )

    val backgroundImage = style?.backgroundImageDrawable(modalContainer.context)
    if (backgroundImage != null) {
        // The first existing StyledView child is reused, so repeated calls replace its image
        // instead of adding more layers.
        val backgroundViews = modalContainer.children.filter(BackgroundViewFilter).iterator()
        if (backgroundViews.hasNext()) {
            backgroundViews.next().background = backgroundImage
        } else {
            StyledView(modalContainer.context).apply {
                background = backgroundImage
                // Index 0 puts the layer below every other child. Its params are read after
                // addView because the container generates them, and the cast needs the container
                // to be a ConstraintLayout.
                modalContainer.addView(this, 0)
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // A height of 0 with top and bottom constraints makes the layer stretch to the
                    // container's full height.
                    height = 0
                    topToTop = modalContainer.id
                    bottomToBottom = modalContainer.id
                    startToStart = modalContainer.id
                    endToEnd = modalContainer.id
                }
            }
        }
    }

    // A side with no padding value falls back to the container's padding, not the close button's
    // own padding.
    style?.modalPaddingValue?.let { padding ->
        modalCloseButton.setPadding(
            padding.left?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: modalContainer.paddingLeft,
            padding.top?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: modalContainer.paddingTop,
            padding.right?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: modalContainer.paddingRight,
            padding.bottom?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: modalContainer.paddingBottom,
        )
    }

    // The radius defaults to 12 dp when the style gives none.
    val bottomRadius = style?.modalBorderRadiusValue?.dp ?: 12.0
    val bottomRadiusPixels = StyleUnits.dpToPx(bottomRadius).toFloat()
    modalContainer.background = GradientDrawable().apply {
        // GradientDrawable orders these as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top-left and top-right corners are rounded.
        cornerRadii = floatArrayOf(
            bottomRadiusPixels,
            bottomRadiusPixels,
            bottomRadiusPixels,
            bottomRadiusPixels,
            0f,
            0f,
            0f,
            0f
        )
        color = ColorStateList.valueOf(Color.WHITE)
    }
}
