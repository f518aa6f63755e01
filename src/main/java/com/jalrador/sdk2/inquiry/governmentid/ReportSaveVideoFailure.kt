/*
 * HandleCameraError sends this for a FinalizeRecordingError. It sets an ErrorResult output with a
 * fixed camera error message, and does not change the workflow state.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

/** Emits an error output for a video capture that could not be saved */
internal object ReportSaveVideoFailure : (WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(b: WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        b.setOutput(
            GovernmentIdWorkflow.Output.ErrorResult(
                InternalErrorInfo.CameraErrorInfo(
                    "Unable to save video capture to device.",
                ),
            ),
        )
    }
}
