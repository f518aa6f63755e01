/*
 * A callback that sets the bound container's margins from a radio group's style; if the styles or
 * their margins are null, nothing changes.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.steps.ui.databinding.RadioGroupTextBinding
import com.jalrador.sdk2.inquiry.steps.ui.view.ViewMarginApplier.applyMargins

internal class InputRadioGroupMarginsApplier(
    private val component: InputRadioGroupComponent,
    private val binding: RadioGroupTextBinding,
) : () -> Unit {

    override fun invoke() {
        component.config.styles?.let {
            it.margins?.let { margins ->
                applyMargins(binding.container, margins)
            }
        }
    }
}
