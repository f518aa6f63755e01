/*
 * A callback that passes a multi-select component's configured styles to InputSelectStyler for the
 * bound text input layout, and leaves the layout as it is when there are none.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.databinding.InputSelectBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.InputSelectStyler

internal class InputSelectStyleApplier(
    private val component: MultiSelectComponent,
    private val binding: InputSelectBinding,
) : () -> Unit {

    override fun invoke() {
        component.config.styles?.let { textInputStyle ->
            InputSelectStyler.applyInputSelectStyle(
                binding.textInputLayout,
                textInputStyle
            )
        }
    }

}
