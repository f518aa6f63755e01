/*
 * A layout action that sets a view's height from a spacer component's configured height.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import android.view.ViewGroup

internal class MatchParentHeightAction(
    private val view: View,
    private val heightSource: SpacerComponent,
) : () -> Unit {
    override fun invoke() {
        val layoutParams = view.layoutParams
        // The height is clamped to at least 1, so a zero or negative value such as MATCH_PARENT or
        // WRAP_CONTENT never reaches the params.
        layoutParams.height = heightSource.config.height.coerceAtLeast(minimumValue = 1)
        view.layoutParams = layoutParams
    }
}
