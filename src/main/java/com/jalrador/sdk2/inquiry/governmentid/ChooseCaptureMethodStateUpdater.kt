/*
 * Updater run inside a workflow action that clears the overlay of a ChooseCaptureMethod state and
 * keeps every other field.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

internal class ChooseCaptureMethodStateUpdater(
    private val state: GovernmentIdState
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(workflowAction: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        // The new state is copied from the state captured at construction, not from the updater's
        // current state; any state that is not ChooseCaptureMethod makes the cast throw
        // ClassCastException.
        workflowAction.state = (state as GovernmentIdState.ChooseCaptureMethod).copy(overlay = null)
    }
}
