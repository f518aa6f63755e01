/*
 * Styles the cancel modal after its buttons have been measured, so their line counts are known;
 * ModalBindingCallbacks schedules it as a one-shot pre-draw action on the close button. It first
 * decides whether the two buttons must be stacked. It then applies the rendering's StepStyle to
 * the sheet, the title and message, and both buttons, passing the stacking result on to the button
 * styling.
 */
package com.jalrador.sdk2.inquiry.modal

import com.jalrador.sdk2.inquiry.modal.databinding.Pi2CancelModalBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyButtonStyleDeferred
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyModalStyle
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler

internal class ApplyCancelModalStyle(
    private val rendering: CancelModalRendering,
    private val binding: Pi2CancelModalBinding
) : () -> Unit {
    override fun invoke() {
        val closeButton = binding.closeButton
        val retryButton = binding.retryButton
        // When a button label wraps, both buttons take the flow's full width.
        val stacked: Boolean
        // lineCount only reflects wrapping once layout has run, which is why this runs before
        // draw; a button with a lineCount of 0 also counts as not wrapped.
        if (closeButton.lineCount <= 1 && retryButton.lineCount <= 1) {
            stacked = false
        } else {
            val flow = binding.flowLayout
            val closeLayoutParams = closeButton.layoutParams
            closeLayoutParams.width = flow.width
            closeButton.layoutParams = closeLayoutParams
            val retryLayoutParams = retryButton.layoutParams
            retryLayoutParams.width = flow.width
            retryButton.layoutParams = retryLayoutParams
            // The flow's references are reassigned to the two buttons after both widths are
            // changed.
            flow.referencedIds = intArrayOf(closeButton.id, retryButton.id)
            stacked = true
        }
        val style = rendering.style
        // With a null style only applyModalStyle runs, since every style lookup below is
        // null-safe.
        applyModalStyle(binding.bottomSheet, style, binding.bottomSheetContent)
        style?.titleStyleValue?.let { TextViewStyler.applyTextStyle(binding.hintTitle, it) }
        style?.textStyleValue?.let { TextViewStyler.applyTextStyle(binding.hintMessage, it) }
        // Each button style receives !stacked, which is true only when both labels fit on one
        // line.
        style?.cancelDialogCloseStyleValue?.let { applyButtonStyleDeferred(closeButton, it, !stacked) }
        style?.cancelDialogResumeStyleValue?.let { applyButtonStyleDeferred(retryButton, it, !stacked) }
    }
}
