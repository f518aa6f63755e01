/*
 * Decides, once both review buttons have text layouts, whether to stack them at full width. Until
 * then it retries on each pre-draw, for up to 300 ms from the first attempt. After that it always
 * hands off to LowSpaceLayoutSwitcher.
 */
package com.jalrador.sdk2.inquiry.governmentid

import androidx.core.view.OneShotPreDrawListener
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2GovernmentidReviewBinding
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements

internal class ButtonLayoutAdjuster(
    private val binding: Pi2GovernmentidReviewBinding,
    private val startTimeMillis: Long,
    private val host: GovernmentIdReviewRenderer,
    private val axis: StyleElements.Axis,
) : () -> Unit {
    override fun invoke() {
        val primary = binding.acceptButton
        val secondary = binding.retryButton
        // A line count of zero means that TextView has no layout yet, so its wrapping cannot be
        // judged.
        val didntStartMeasuring =
            primary.lineCount == 0 || secondary.lineCount == 0
        val tooLate = System.currentTimeMillis() - startTimeMillis > 300
        // Re-arms on the next pre-draw with the same start time. A start at 1000 ms keeps retrying
        // until the clock passes 1300, then falls through without stacking.
        if (didntStartMeasuring && !tooLate) {
            // Retry
            val retry = ButtonLayoutAdjuster(
                binding = host.binding,
                startTimeMillis = startTimeMillis,
                host = host,
                axis = axis,
            )
            OneShotPreDrawListener.add(host.binding.acceptButton) { retry() }
            return
        }

        // Stacking happens when either label wraps onto two or more lines, or when the style asks
        // for a vertical axis. After a timeout with no layout, nothing is stacked.
        val shouldFix =
            !didntStartMeasuring &&
                (primary.lineCount > 1 || secondary.lineCount > 1 || axis == StyleElements.Axis.VERTICAL)
        if (shouldFix) {
            val primaryLayoutParams = primary.layoutParams
            val buttonsFlow = binding.buttonsFlow

            // Stretch both buttons to the width of the flow so they stack.
            primaryLayoutParams.width = buttonsFlow.width

            primary.layoutParams = primaryLayoutParams

            val secondaryLayoutParams = secondary.layoutParams
            secondaryLayoutParams.width = buttonsFlow.width
            secondary.layoutParams = secondaryLayoutParams

            buttonsFlow.referencedIds = intArrayOf(primary.id, secondary.id)
            // Puts the trailing view after the retry button in accessibility traversal order.
            host.binding.trailingView.accessibilityTraversalAfter = R.id.retry_button
        }

        // Reached on both the stacked and unstacked paths, but not on the retry path, which
        // returns early.
        OneShotPreDrawListener.add(primary, LowSpaceLayoutSwitcher(host))
    }
}
