/*
 * HandleCameraError sends this for UnsupportedDevice. It emits an ErrorResult output with a fixed
 * camera error message and leaves the workflow state as it is.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

internal object ReportUnsupportedDevice : (WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(b: WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        b.setOutput(
            GovernmentIdWorkflow.Output.ErrorResult(
                InternalErrorInfo.CameraErrorInfo(
                    "Unsupported device.",
                ),
            ),
        )
    }
}
