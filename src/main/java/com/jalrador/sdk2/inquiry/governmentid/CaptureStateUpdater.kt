/*
 * Updater that sets the workflow state to a copy of the captured Uploading state with canRetry
 * false. The cast throws if that state is not Uploading.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

class CaptureStateUpdater(
    private val state: State
) : (WorkflowAction<GovernmentIdWorkflow.Props, State, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Props, State, GovernmentIdWorkflow.Output>.Updater) {
        updater.state = (state as State.Uploading).copy(canRetry = false)
    }
}
