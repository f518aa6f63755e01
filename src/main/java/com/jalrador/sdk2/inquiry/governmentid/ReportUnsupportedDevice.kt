package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

/**
 * Emits an error output with a fixed message. Unlike the recording resets, the state is neither
 * cleaned up nor reset.
 */
object ReportUnsupportedDevice : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(b: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        b.setOutput(
            GovernmentIdWorkflow.Output.Error(
                InternalErrorInfo.CameraErrorInfo(
                    "Unsupported device.",
                ),
            ),
        )
    }
}
