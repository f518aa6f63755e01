/*
 * Reads the laid-out buttons to choose a stacked or side-by-side arrangement, then applies the
 * rendering's StepStyle to the sheet, title, message and both buttons. The stacking result is
 * computed first because the button styling needs it to decide whether to impose dimensions.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.view.ViewGroup
import com.jalrador.sdk2.inquiry.permissions.databinding.Pi2RequestPermissionRationaleBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyButtonStyleDeferred
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyModalStyle

class PermissionLayoutUpdater(
    private val rendering: PermissionRationaleRendering,
    private val binding: Pi2RequestPermissionRationaleBinding,
) : () -> Unit {
    override fun invoke() {
        // Based on button text length, decide if button should be stacked vertically or horizontally
        val twoButtonsStacked = with(binding) {
            // lineCount reflects the text's current layout, so this check is meaningful only after
            // the buttons have been measured. Example: the negative text fits one line and the
            // positive wraps to two, so both buttons take the flow's full width and stack.
            if (negativeButton.lineCount > 1 || positiveButton.lineCount > 1) {
                (negativeButton.layoutParams as ViewGroup.LayoutParams).let {
                    it.width = flowLayout.width
                    negativeButton.layoutParams = it
                }
                (positiveButton.layoutParams as ViewGroup.LayoutParams).let {
                    it.width = flowLayout.width
                    positiveButton.layoutParams = it
                }
                // Listing positiveButton first puts it ahead of negativeButton in the flow's order
                // once they stack.
                flowLayout.referencedIds = intArrayOf(positiveButton.id, negativeButton.id)
                true
            } else {
                false
            }
        }

        // With styles null, every optional step below is skipped and only applyModalStyle runs,
        // receiving null.
        val style = rendering.styles
        applyModalStyle(binding.bottomSheet, style, binding.bottomSheetContent)
        style?.titleStyleValue?.let {
            TextViewStyler.applyTextStyle(binding.title, it)
        }

        // Title and message styles are independent; either may be present without the other.
        style?.textStyleValue?.let {
            TextViewStyler.applyTextStyle(binding.message, it)
        }

        style?.buttonPrimaryStyleValue?.let {
            // The style's dimensions are applied only when the buttons sit side by side; stacked,
            // they keep the flow's full width.
            applyButtonStyleDeferred(binding.positiveButton, it, applyDimensions = !twoButtonsStacked)
        }

        // The secondary style goes to the negative button and follows the same stacking rule as
        // the primary one.
        style?.buttonSecondaryStyleValue?.let {
            applyButtonStyleDeferred(binding.negativeButton, it, applyDimensions = !twoButtonsStacked)
        }
    }
}
