/*
 * Wraps any throwable that HandleCameraError does not recognize as a CameraError into an
 * ErrorResult output.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

internal class ReportUnexpectedCameraError(
    private val error: Throwable,
) : (WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(b: WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        // The message includes the canonical class name; for an anonymous or local class that name
        // is null and prints as null.
        b.setOutput(
            GovernmentIdWorkflow.Output.ErrorResult(
                InternalErrorInfo.CameraErrorInfo(
                    "Unexpected camera error with type ${error::class.java.canonicalName}",
                ),
            ),
        )
    }
}
