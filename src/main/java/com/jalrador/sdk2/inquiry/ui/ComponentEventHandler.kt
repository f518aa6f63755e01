/*
 * Handles a VerifyPersonaButtonComponent event. The workflow first handles the update with the
 * captured Displaying state. An action is then sent that stores a VerifyReusablePersona pending
 * action carrying the event.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.jalrador.sdk2.inquiry.steps.ui.components.VerifyPersonaButtonComponent

internal class ComponentEventHandler(
    private val sink: com.squareup.workflow1.n<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.InquiryOutput, Any>.a_2,
    private val state: UiState,
    private val workflow: InquiryWorkflow
) : (Any?) -> Unit {
    override fun invoke(eventBase: Any?) {
        val event = eventBase as VerifyPersonaButtonComponent
        // Both casts throw if the event or the captured state has another type.
        workflow.handleComponentUpdate(event, state as UiState.Displaying)
        sink.b.c().d(
            g.e(workflow) {
                b = (state as UiState.Displaying).copy(
                    pendingAction = UiState.PendingAction.VerifyReusablePersona(event)
                )
            }
        )
    }
}
