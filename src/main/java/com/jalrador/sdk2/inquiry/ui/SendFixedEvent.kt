/*
 * Supplies a stateless update that leaves the state as the updater holds it and reports a
 * dismissal as the output.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction

/**
 * Emits [UiWorkflow.Output.DismissEvent] as the output.
 */
internal object SendFixedEvent :
    (WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) -> Unit {
    override fun invoke(p1: WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) {
        p1.setOutput(UiWorkflow.Output.DismissEvent)
    }
}
