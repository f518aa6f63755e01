/*
 * Sets the document workflow's output to DocumentOutput.Next when run against an updater. It
 * leaves the state as it is and keeps no fields.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.WorkflowAction

/** Emits the finished output of the document workflow */
internal object FinishedOutputAction :
    (WorkflowAction<DocumentWorkflow.Input, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<DocumentWorkflow.Input, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput>.Updater) {
        updater.setOutput(
            DocumentWorkflow.DocumentOutput.Next
        )
    }
}
