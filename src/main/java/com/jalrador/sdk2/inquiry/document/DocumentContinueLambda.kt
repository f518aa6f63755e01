/*
 * Turns a continue tap on the document screen into a call to DocumentWorkflow.handleEvent with
 * UploadMethod.Continue, using the workflow and render context captured at construction.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * Document screen onContinue
 */
internal class DocumentContinueLambda(
    private val workflow: DocumentWorkflow,
    private val sink: StatefulWorkflow<DocumentWorkflow.DocumentProps, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput, Any>.RenderContext
) : (UiComponent) -> Unit {
    /**
     * The component passed in is never read, so every caller sends an identical Continue event.
     */
    override fun invoke(it: UiComponent) {
        workflow.handleEvent(sink, DocumentWorkflow.UploadMethod.Continue)
    }
}
