/*
 * Updater that sets the workflow state to a copy of the captured Selecting state with its error
 * message cleared. The cast throws for any other state.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

class StateUpdater(
    private val state: State
) : (WorkflowAction<GovernmentIdWorkflow.Props, State, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Props, State, GovernmentIdWorkflow.Output>.Updater) {
        updater.state = (state as State.Selecting).copy(errorMessage = null)
    }
}
