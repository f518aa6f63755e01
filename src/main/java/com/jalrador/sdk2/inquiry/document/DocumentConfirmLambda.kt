/*
 * Turns a confirm tap on the document screen into a call to DocumentWorkflow.handleEvent with
 * UploadMethod.Confirm, using the workflow and render context captured at construction.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * Document screen proceed
 */
internal class DocumentConfirmLambda(
    private val workflow: DocumentWorkflow,
    private val sink: StatefulWorkflow<DocumentWorkflow.DocumentProps, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput, Any>.RenderContext
) : (UiComponent) -> Unit {
    /**
     * The UiComponent argument is ignored, so any component wired to this sends the same Confirm
     * event.
     */
    override fun invoke(it: UiComponent) {
        workflow.handleEvent(sink, DocumentWorkflow.UploadMethod.Confirm)
    }
}
