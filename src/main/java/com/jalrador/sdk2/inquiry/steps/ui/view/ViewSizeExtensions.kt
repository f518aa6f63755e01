package com.jalrador.sdk2.inquiry.steps.ui.view

import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements

/** Sets the view's margins from [margin], in dp (see [ViewMarginApplier]). */
fun View.applyMargin(margin: StyleElements.DPSizeSet) = ViewMarginApplier.applyMargins(this, margin)

/** Sets the view's width to [width] dp; null, or a view with no layout params yet, keeps it. */
fun View.applyWidth(width: Double?) {
    val params = layoutParams ?: return
    params.width = StyleUnits.dpToPx(width ?: return).toInt()
    layoutParams = params
}

/** Sets the view's height to [height] dp; null, or a view with no layout params yet, keeps it. */
fun View.applyHeight(height: Double?) {
    val params = layoutParams ?: return
    params.height = StyleUnits.dpToPx(height ?: return).toInt()
    layoutParams = params
}
