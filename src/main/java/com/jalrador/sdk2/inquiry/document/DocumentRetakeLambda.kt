/*
 * Turns a retake tap on the document screen into a call to DocumentWorkflow.handleEvent with
 * UploadMethod.RetakeEvent, using the captured workflow and render context.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * Document screen retake
 */
internal class DocumentRetakeLambda(
    private val workflow: DocumentWorkflow,
    private val sink: StatefulWorkflow<DocumentWorkflow.DocumentProps, DocumentWorkflow.CameraState, DocumentWorkflow.DocumentOutput, Any>.RenderContext
) : (UiComponent) -> Unit {
    /**
     * The UiComponent argument is unused, so the event carries no information about which
     * component fired it.
     */
    override fun invoke(it: UiComponent) {
        workflow.handleEvent(sink, DocumentWorkflow.UploadMethod.RetakeEvent)
    }
}
