/*
 * Works the same way as DocumentRetryLambda: it holds a workflow and render context, and each
 * invocation sends UploadMethod.Retry through handleEvent with no argument taken.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.StatefulWorkflow

/**
 * Forwards a retry event to the workflow
 */
internal class DocumentRetryLambdaAlt(
    private val workflow: DocumentWorkflow,
    private val sink: StatefulWorkflow<DocumentWorkflow.DocumentProps, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput, Any>.RenderContext
) : () -> Unit {
    override fun invoke() {
        workflow.handleEvent(sink, DocumentWorkflow.UploadMethod.Retry)
    }
}
