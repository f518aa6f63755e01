/*
 * A no-argument callback that holds one workflow and its render context. Each call passes
 * UploadMethod.Cancel to DocumentWorkflow.handleEvent, which then decides how the state or output
 * changes.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.StatefulWorkflow

/**
 * Forwards a cancel event to the workflow
 */
internal class DocumentCancelLambda(
    private val workflow: DocumentWorkflow,
    private val sink: StatefulWorkflow<DocumentWorkflow.DocumentProps, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput, Any>.RenderContext
) : () -> Unit {
    override fun invoke() {
        workflow.handleEvent(sink, DocumentWorkflow.UploadMethod.Cancel)
    }
}
