/*
 * Holds a render context and its workflow so that a later call can queue an action that clears the
 * submitting flag.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class RunSubmitWorkContinuation(
    private val sink: StatefulWorkflow<UiWorkflow.Input, UiState, UiWorkflow.Output, Any>.RenderContext,
    private val workflow: UiWorkflow
) {

    /**
     * Sends an action that resets the pending submit flag of the displayed state.
     */
    fun invokeSuspend() {
        // The action is queued through the sink and applied to whatever state the workflow holds
        // when it runs.
        sink.actionSink.send(workflow.action("", ClearErrorState))
    }

    private object ClearErrorState :
        (WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) -> Unit {
        override fun invoke(p1: WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) {
            (p1.state as? UiState.Displaying)?.let {
                // Only a Displaying state changes; any other state is left alone, and every other
                // field is copied unchanged.
                val newState = it.copy(isSubmitting = false)
                p1.state = newState
            }
        }
    }
}
