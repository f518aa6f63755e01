package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/** Cleans up the current state and starts over after the recording is interrupted */
object ResetRecordingInterrupted : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(b: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        // Same steps as ResetRecordingTooLong: clean up first, then restart from Start.
        b.state.cleanUp()
        b.state = GovernmentIdState.Start(0)
    }
}
