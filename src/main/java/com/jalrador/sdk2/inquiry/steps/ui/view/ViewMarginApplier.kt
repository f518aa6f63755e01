package com.jalrador.sdk2.inquiry.steps.ui.view

import android.view.View
import android.view.ViewGroup
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements

object ViewMarginApplier {
    /**
     * Sets the view's margins from [margin], in dp; an unset side keeps its margin. Views whose
     * layout params take no margins are left as they are.
     */
    @JvmStatic
    fun applyMargins(view: View, margin: StyleElements.DPSizeSet) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(
            margin.left?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: params.leftMargin,
            margin.top?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: params.topMargin,
            margin.right?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: params.rightMargin,
            margin.bottom?.dp?.let { StyleUnits.dpToPx(it).toInt() } ?: params.bottomMargin
        )
        view.layoutParams = params
    }
}
