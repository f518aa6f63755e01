/*
 * Applies a horizontal stack's style to its bound root view when invoked. It sets margins and
 * padding, a rectangle drawable carrying the background color, corner radius and border, and an
 * optional fixed width. The border is drawn as one uniform stroke as wide as the widest side. The
 * drawable is then shifted outward per side, so thinner or missing sides fall outside the view
 * bounds.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.databinding.Pi2UiHorizontalStackBinding
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits
import com.jalrador.sdk2.inquiry.steps.ui.view.ViewMarginApplier
import kotlin.math.ceil

internal class HorizontalStackStyler(
    private val binding: Pi2UiHorizontalStackBinding,
    private val style: UiComponentConfig.HorizontalStackComponentStyle
) : () -> Unit {
    override fun invoke() {
        val view = binding.root
        style.marginValue?.let { ViewMarginApplier.applyMargins(view, it) }
        // Sides missing from the padding keep the view's current padding, and dp values are
        // converted and truncated to whole pixels.
        style.paddingValue?.let {
            view.setPadding(
                it.left?.dp?.let { dp -> StyleUnits.dpToPx(dp).toInt() } ?: view.paddingLeft,
                it.top?.dp?.let { dp -> StyleUnits.dpToPx(dp).toInt() } ?: view.paddingTop,
                it.right?.dp?.let { dp -> StyleUnits.dpToPx(dp).toInt() } ?: view.paddingRight,
                it.bottom?.dp?.let { dp -> StyleUnits.dpToPx(dp).toInt() } ?: view.paddingBottom
            )
        }

        val backgroundAndBorder = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }

        // Missing sides count as 0, and each side is rounded up to whole pixels before the maximum
        // is taken. For example, a top of 1.5dp at density 2 gives 3px, which becomes the stroke
        // width for all four sides.
        val borderWidthInt = listOf<Number>(
            style.borderWidthValue?.top?.dp ?: 0,
            style.borderWidthValue?.bottom?.dp ?: 0,
            style.borderWidthValue?.left?.dp ?: 0,
            style.borderWidthValue?.right?.dp ?: 0
        ).maxOfOrNull { ceil(StyleUnits.dpToPx(it.toDouble())).toInt() } ?: 0

        backgroundAndBorder.setStroke(
            borderWidthInt,
            style.baseBorderColorValue?.toInt() ?: Color.TRANSPARENT
        )

        style.borderRadiusValue?.dp?.let {
            // Eight values are needed because GradientDrawable takes an x and a y radius for each
            // of the four corners.
            val radiusPx = StyleUnits.dpToPx(it).toFloat()
            (backgroundAndBorder.mutate() as GradientDrawable).cornerRadii = floatArrayOf(
                radiusPx,
                radiusPx,
                radiusPx,
                radiusPx,
                radiusPx,
                radiusPx,
                radiusPx,
                radiusPx
            )
        }

        style.baseBackgroundColorValue?.let {
            // A state list with a single empty state set matches every view state, so the color
            // never changes with state.
            backgroundAndBorder.color = ColorStateList(arrayOf(intArrayOf()), intArrayOf(it.toInt()))
        }

        val background = LayerDrawable(arrayOf<Drawable>(backgroundAndBorder))
        // Offset the layer outward by the stroke width less each side's own border width.
        val topInset =
            style.borderWidthValue?.top?.dp?.let { borderWidthInt - ceil(StyleUnits.dpToPx(it)).toInt() } ?: borderWidthInt
        val bottomInset =
            style.borderWidthValue?.bottom?.dp?.let { borderWidthInt - ceil(StyleUnits.dpToPx(it)).toInt() } ?: borderWidthInt
        val leftInset =
            style.borderWidthValue?.left?.dp?.let { borderWidthInt - ceil(StyleUnits.dpToPx(it)).toInt() } ?: borderWidthInt
        // This is written differently from the other sides but gives the same offset. A 1px right
        // border under a 3px stroke gives 1 - 3 = -2, and no right border gives -3.
        val rightInset =
            style.borderWidthValue?.right?.dp?.let { ceil(StyleUnits.dpToPx(it)).toInt() } ?: 0
        background.setLayerInset(
            0,
            -leftInset,
            -topInset,
            rightInset - borderWidthInt,
            -bottomInset
        )

        view.background = background

        style.widthValue?.let {
            val widthInt = StyleUnits.dpToPx(it).toInt()
            // The cast requires the view to sit in a ConstraintLayout. Clearing the end constraint
            // keeps the view from stretching, so the fixed pixel width takes effect.
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.endToEnd = -1
            layoutParams.width = widthInt
            view.layoutParams = layoutParams
        }
    }
}
