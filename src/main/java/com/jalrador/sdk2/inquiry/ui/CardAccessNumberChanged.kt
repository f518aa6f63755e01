/*
 * Turns each new card access number string into a workflow action for an NFC scan component. It
 * passes the state, component and helper captured when the callback was built into a
 * CardAccessNumberUpdate.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

internal class CardAccessNumberChanged(
    private val state: UiState.Displaying,
    private val component: UiComponent,
    private val helper: DateFieldHelper,
) : (String) -> WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.InquiryOutput> {
    override fun invoke(p1: String): WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.InquiryOutput> {
        // Builds the update from the captured values plus the new text p1, hands it to g.f, and
        // returns that result.
        return androidx.camera.camera2.internal.compat.quirk.g.f(CardAccessNumberUpdate(state, component, p1, helper))
    }
}
