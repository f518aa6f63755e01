/*
 * Sets the UI workflow state to the displaying state with one component replaced by the result of
 * createWithVerified(enabled).
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.replaceComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

internal class ToggleComponentUpdate(
    val state: UiState.Displaying,
    val component: UiComponent,
    val enabled: Boolean
) : (WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) {
        updater.state = state.copy(
            components = replaceComponent(
                state.components,
                component,
                (component as InputAddressComponentFactory).createWithVerified(enabled)
            )
        )
    }
}
