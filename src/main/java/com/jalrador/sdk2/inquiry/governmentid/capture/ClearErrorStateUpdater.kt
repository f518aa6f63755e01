/*
 * Clears the error on a WaitForAutocapture state by writing back a copy with error set to null.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

internal object ClearErrorStateUpdater : (WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        val state = updater.state
        // Other state types are left as they are.
        if (state is GovernmentIdState.WaitForAutocapture) {
            updater.state = state.copy(
                error = null
            )
        }
    }
}
