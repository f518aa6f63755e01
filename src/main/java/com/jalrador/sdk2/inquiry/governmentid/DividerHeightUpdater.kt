package com.jalrador.sdk2.inquiry.governmentid

import androidx.core.view.isVisible
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits

/**
 * Applies the configured border width as the list divider's height, hiding the divider when the width is not positive.
 */
internal class DividerHeightUpdater(
    private val runner: GovernmentIdInstructionsRunner,
    private val height: Double
) : () -> Unit {
    override fun invoke() {
        val divider = runner.binding.listDivider
        val params = divider.layoutParams

        // A zero or negative width hides the divider instead of setting a height.
        if (height > 0.0) {
            params.height = StyleUnits.dpToPx(height).toInt()
        } else {
            runner.binding.listDivider.isVisible = false
        }

        // Reassigning layoutParams requests a relayout so the new height applies.
        divider.layoutParams = params
    }
}
