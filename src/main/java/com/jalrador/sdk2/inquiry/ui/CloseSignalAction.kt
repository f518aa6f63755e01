/*
 * Leaves the state unchanged and only emits DismissEvent as the UI workflow's output.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction

internal object CloseSignalAction : (WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater) {
        updater.setOutput(UiWorkflow.Output.DismissEvent)
    }
}
