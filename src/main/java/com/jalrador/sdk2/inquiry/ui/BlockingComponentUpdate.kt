/*
 * Writes a new displaying state into the updater. In it the create-persona sheet component is
 * replaced by a copy with isLoading false, and the back step is cleared.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory

class BlockingComponentUpdate(
    val state: UiState.Displaying,
    val params: UiState.PendingAction
) : (w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) -> Unit {
    override fun invoke(updater: w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) {
        // The params must be a CreateReusablePersona action, or the cast throws
        // ClassCastException.
        updater.b = state.copy(
            components = ComponentFactory.replaceComponent(
                state.components,
                (params as UiState.PendingAction.CreateReusablePersona).createPersonaSheetComponent,
                params.createPersonaSheetComponent.copy(
                    isLoading = false
                )
            ),
            backStep = null
        )
    }
}
