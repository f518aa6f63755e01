/*
 * A callback that applies a phone-number input's configured styles to the bound text input layout;
 * with no styles configured, it leaves the layout unchanged.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputPhoneNumberBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyInputStyle

internal class InputPhoneNumberStyleApplier(
    private val component: InputPhoneNumberComponent,
    private val binding: InputPhoneNumberBinding,
) : () -> Unit {

    override fun invoke() {
        component.config.styles?.let {
            applyInputStyle(binding.textInputLayout, it)
        }
    }
}
