/*
 * Sends an action that copies the captured state with error set to null. If the captured state is
 * not Displaying, the cast inside the action throws.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.action

internal class ClearErrorAction(
    private val sink: com.squareup.workflow1.StatefulWorkflow<UiWorkflow.Input, UiState, UiWorkflow.Output, Any>.RenderContext,
    private val state: UiState,
    private val workflow: UiWorkflow
) : () -> Unit {
    override fun invoke() {
        sink.actionSink.send(
            workflow.action("") {
                this.state = (this@ClearErrorAction.state as UiState.Displaying).copy(error = null)
            }
        )
    }
}
