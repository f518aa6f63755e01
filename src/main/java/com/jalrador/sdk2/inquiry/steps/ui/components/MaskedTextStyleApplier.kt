/*
 * Applies the masked text component's configured input style to its text input layout when
 * invoked, and does nothing when the config has no styles.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputMaskedTextBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyInputStyle

internal class MaskedTextStyleApplier(
    private val component: InputMaskedTextComponent,
    private val binding: InputMaskedTextBinding
) : () -> Unit {
    override fun invoke() {
        component.config.styles?.let {
            applyInputStyle(binding.textInputLayout, it)
        }
    }
}
