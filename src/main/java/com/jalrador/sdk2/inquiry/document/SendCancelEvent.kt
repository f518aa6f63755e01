/*
 * Function object that, each time it is invoked, sends the cancel event to the document workflow
 * through the given render context by way of the workflow's shared sendEvent helper.
 */
package com.jalrador.sdk2.inquiry.document

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow.CameraState
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow.Event

internal class SendCancelEvent(
    private val screen: DocumentWorkflow,
    private val sink: StatefulWorkflow<DocumentWorkflow.Input, CameraState, DocumentWorkflow.Output, Any>.RenderContext
) : () -> Unit {
    override fun invoke() {
        DocumentWorkflow.sendEvent(screen, sink, Event.CancelEvent)
    }
}
