/*
 * Works the same way as DocumentCancelLambda: a no-argument callback holding a workflow and render
 * context that sends UploadMethod.Cancel to handleEvent each time it is invoked.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.StatefulWorkflow

/**
 * Forwards a cancel event to the workflow
 */
internal class DocumentCancelLambdaAlt(
    private val workflow: DocumentWorkflow,
    private val sink: StatefulWorkflow<DocumentWorkflow.DocumentProps, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput, Any>.RenderContext
) : () -> Unit {
    override fun invoke() {
        workflow.handleEvent(sink, DocumentWorkflow.UploadMethod.Cancel)
    }
}
