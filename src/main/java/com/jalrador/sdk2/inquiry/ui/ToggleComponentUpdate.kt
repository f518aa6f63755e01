package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class ToggleComponentUpdate(
    val state: UiState.Displaying,
    val component: UiComponent,
    val enabled: Boolean
) : (w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) -> Unit {
    override fun invoke(updater: w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) {
        // The cast throws unless component is an InputAddressComponentFactory. The component is
        // swapped for the one createWithVerified(enabled) returns, and other state fields stay as
        // they are.
        updater.b = state.copy(
            components = ComponentFactory.replaceComponent(
                state.components,
                component,
                (component as InputAddressComponentFactory).createWithVerified(enabled)
            )
        )
    }
}
