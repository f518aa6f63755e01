/*
 * Ignores its Unit argument and returns a workflow action whose update is a
 * ShowCaptureButtonUpdater for the snapshot given at construction.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

internal class ShowCaptureButtonTrigger(private val state: GovernmentIdState.WaitForAutocapture) : (Unit) -> WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> {
    override fun invoke(unit: Unit): WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> {
        // Each call yields a new action, but all of them carry the same snapshot.
        return action("", ShowCaptureButtonUpdater(state))
    }
}
