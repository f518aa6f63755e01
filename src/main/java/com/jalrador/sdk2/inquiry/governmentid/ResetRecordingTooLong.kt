package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction

/** Cleans up the current state and starts over after the recording ran too long */
internal object ResetRecordingTooLong : (WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(b: WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        // cleanUp must run on the old state before it is replaced; after the assignment it would
        // be out of reach.
        b.state.deleteFiles()
        b.state = GovernmentIdState.ShowInstructions()
    }
}
