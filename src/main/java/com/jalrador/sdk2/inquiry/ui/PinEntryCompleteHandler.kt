/*
 * A no-argument callback that submits through the host's submit button once the value read from
 * the view reaches length four.
 */
package com.jalrador.sdk2.inquiry.ui

import android.view.View
import androidx.work.impl.O
import com.jalrador.sdk2.inquiry.steps.ui.components.SubmitButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.ComponentUtils

/**
 * When the 4th PIN digit is entered, auto-submit via the host's Submit button.
 */
internal class PinEntryCompleteHandler(
    private val view: View,
    private val host: InquiryWorkflow.Screen.EntryScreen,
    private val callbacks: ComponentRenderer,
) : () -> Unit {
    override fun invoke() {
        // The length must match exactly, so lengths 3 or 5 do nothing.
        if (O.l(view).length == 4) {
            val submitComponent = ComponentUtils.findComponent(host.components, SubmitButtonComponent::class)
            // If the host has no SubmitButtonComponent, nothing is submitted.
            if (submitComponent != null) callbacks.onSubmitClick(submitComponent)
        }
    }
}
