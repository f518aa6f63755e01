package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/** Cleans up the current state and starts over after the recording is interrupted */
internal object ResetRecordingInterrupted : (WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(b: WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        // Same steps as ResetRecordingTooLong: clean up first, then restart from Start.
        b.state.deleteFiles()
        b.state = GovernmentIdState.ShowInstructions()
    }
}
