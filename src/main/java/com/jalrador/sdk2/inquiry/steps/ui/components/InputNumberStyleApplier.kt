/*
 * A callback that applies a number input's configured styles to the text input layout of the bound
 * currency input, and does nothing when styles is null.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputCurrencyBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyInputStyle

internal class InputNumberStyleApplier(private val component: InputNumberComponent, private val binding: InputCurrencyBinding) : () -> Unit {

    override fun invoke() {
        component.config.styles?.let {
            applyInputStyle(binding.textInputLayout, it)
        }
    }
}
