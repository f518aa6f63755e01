/*
 * Sets the document workflow's output to DocumentOutput.Continue when the runtime runs it with an
 * updater; it leaves the state as it is and keeps no fields of its own.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.WorkflowAction

/** Emits the cancelled output of the document workflow. */
internal object CancelledOutputAction :
    (WorkflowAction<DocumentWorkflow.Input, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<DocumentWorkflow.Input, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput>.Updater) {
        updater.setOutput(
            DocumentWorkflow.DocumentOutput.Continue
        )
    }
}
