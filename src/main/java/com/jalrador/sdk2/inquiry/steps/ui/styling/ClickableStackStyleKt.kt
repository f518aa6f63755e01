package com.jalrador.sdk2.inquiry.steps.ui.styling

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits
import com.jalrador.sdk2.inquiry.steps.ui.view.ViewMarginApplier
import kotlin.math.ceil

/**
 * Margins come first, then padding. A padding side that is null keeps the layout's current
 * padding, so a partial padding object only changes the sides it sets.
 */
internal fun applyPadding(
    layout: ConstraintLayout,
    style: UiComponentConfig.ClickableStackComponentStyle,
) {
    // Applies the style's margins and padding; unset padding sides keep the layout's current values.
    style.marginValue?.let { margins ->
        ViewMarginApplier.applyMargins(layout, margins)
    }
    style.paddingValue?.let { padding ->
        val left = padding.left?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: layout.paddingLeft
        val top = padding.top?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: layout.paddingTop
        val right = padding.right?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: layout.paddingRight
        val bottom = padding.bottom?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: layout.paddingBottom
        layout.setPadding(left, top, right, bottom)
    }
}

internal fun createBorderDrawable(
    style: UiComponentConfig.ClickableStackComponentStyle,
    state: InteractionState
): LayerDrawable {
    // Create the drawable for background & border styling
    val inner =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
        }

    // Border
    val borderPadding = style.borderWidthValue
    // A missing side counts as 0.0 here, so it never raises the shared stroke width.
    val borderTop = borderPadding?.top?.dp ?: 0.0
    val borderBottom = borderPadding?.bottom?.dp ?: 0.0
    val borderLeft = borderPadding?.left?.dp ?: 0.0
    val borderRight = borderPadding?.right?.dp ?: 0.0
    // Use the max border width for stroke so it covers all sides
    val maxBorderWidth =
        listOf(borderTop, borderBottom, borderLeft, borderRight)
            .maxOfOrNull { ceil(StyleUnits.dpToPx(it)).toInt() } ?: 0
    // A missing color for the current state falls back to transparent, so the stroke still takes
    // up its width but draws nothing.
    val borderColor = when (state) {
        InteractionState.DEFAULT -> style.baseBorderColorValue?.toInt() ?: Color.TRANSPARENT
        InteractionState.ACTIVE -> style.activeBorderColorValue?.toInt() ?: Color.TRANSPARENT
        InteractionState.INACTIVE -> style.disabledBorderColorValue?.toInt() ?: Color.TRANSPARENT
    }
    inner.setStroke(maxBorderWidth, borderColor)

    // Corner radius (applies to all corners). If not provided, draw with sharp corners.
    style.borderRadiusValue?.dp?.let { radius ->
        val cornerRadius = StyleUnits.dpToPx(radius).toFloat()
        (inner.mutate() as GradientDrawable).cornerRadii =
            floatArrayOf(
                cornerRadius, cornerRadius, // top-left
                cornerRadius, cornerRadius, // top-right
                cornerRadius, cornerRadius, // bottom-right
                cornerRadius, cornerRadius  // bottom-left
            )
    }

    // Background
    val bgColor = when (state) {
        InteractionState.DEFAULT -> style.baseBackgroundColorValue
        InteractionState.ACTIVE -> style.activeBackgroundColorValue
        InteractionState.INACTIVE -> style.disabledBackgroundColorValue
    }
    // With no background color for this state, the fill is left unset and only the stroke is
    // drawn.
    if (bgColor != null) {
        // The single empty state spec matches every state, so the fill is one color regardless of
        // drawable state.
        inner.color = ColorStateList(arrayOf(IntArray(0)), intArrayOf(bgColor.toInt()))
    }

    // Wrap in a LayerDrawable so each side can be inset separately
    val layers = arrayOf<Drawable>(inner)
    return LayerDrawable(layers).apply {
        // Each inset is the max width minus that side's ceiled width, and a side with no width
        // uses the full max. With a top of 4 and other sides of 2, top is 0 and the rest are 2.
        // Negated, those sides push their part of the stroke 2 px past the bounds, so less of it
        // shows.
        val start = (style.borderWidthValue?.left?.dp?.let { maxBorderWidth - ceil(StyleUnits.dpToPx(it)).toInt() } ?: maxBorderWidth)
        val top = (style.borderWidthValue?.top?.dp?.let { maxBorderWidth - ceil(StyleUnits.dpToPx(it)).toInt() } ?: maxBorderWidth)
        val end = (style.borderWidthValue?.right?.dp?.let { maxBorderWidth - ceil(StyleUnits.dpToPx(it)).toInt() } ?: maxBorderWidth)
        val bottom = (style.borderWidthValue?.bottom?.dp?.let { maxBorderWidth - ceil(StyleUnits.dpToPx(it)).toInt() } ?: maxBorderWidth)
        // Negative insets extend the layer past its bounds by the difference between the max border width and each side's width
        setLayerInset(
            0,
            -start,
            -top,
            -end,
            -bottom
        )
    }
}
