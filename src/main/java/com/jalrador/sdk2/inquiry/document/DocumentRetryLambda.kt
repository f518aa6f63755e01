/*
 * A no-argument callback for the document screen's retry. Each call passes UploadMethod.Retry,
 * together with the captured render context, to DocumentWorkflow.handleEvent.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.StatefulWorkflow

/**
 * Document screen onRetry
 */
internal class DocumentRetryLambda(
    private val workflow: DocumentWorkflow,
    private val sink: StatefulWorkflow<DocumentWorkflow.DocumentProps, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput, Any>.RenderContext
) : () -> Unit {
    override fun invoke() {
        workflow.handleEvent(sink, DocumentWorkflow.UploadMethod.Retry)
    }
}
