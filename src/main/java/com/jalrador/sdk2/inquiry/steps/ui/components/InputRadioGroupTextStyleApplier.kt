/*
 * A callback that applies a radio group's text-based style to the bound text view, and does
 * nothing if the styles or the text style is null.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.databinding.RadioGroupTextBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler.applyTextStyle

internal class InputRadioGroupTextStyleApplier(
    private val component: InputRadioGroupComponent,
    private val binding: RadioGroupTextBinding,
) : () -> Unit {

    override fun invoke() {
        component.config.styles?.let {
            it.textBasedStyle?.let { textStyle ->
                applyTextStyle(binding.text, textStyle)
            }
        }
    }
}
