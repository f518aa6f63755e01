/*
 * When invoked, applies the group's text-based style to the checkbox binding's label, and does
 * nothing if the config has no styles or no text-based style.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.databinding.CheckboxBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler

internal class InputCheckboxStyleApplier(
    private val component: InputCheckboxGroupComponent,
    private val binding: CheckboxBinding
) : () -> Unit {
    override fun invoke() {
        component.config.styles?.textBasedStyle?.let { style ->
            TextViewStyler.applyTextStyle(binding.label, style)
        }
    }
}
