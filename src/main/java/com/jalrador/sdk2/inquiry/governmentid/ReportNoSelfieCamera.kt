/*
 * Updater that emits an ErrorResult output when no camera meets the selfie flow's requirements. It
 * wraps a camera error info with a fixed message and leaves the workflow state untouched.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

internal object ReportNoSelfieCamera : (WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(b: WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        b.setOutput(
            GovernmentIdWorkflow.Output.ErrorResult(
                InternalErrorInfo.CameraErrorInfo(
                    "Unable to find a camera that satisfies the requirements for the selfie flow.",
                ),
            ),
        )
    }
}
