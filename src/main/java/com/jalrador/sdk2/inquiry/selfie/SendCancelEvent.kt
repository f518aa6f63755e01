/*
 * Builds a no-argument callback that asks the workflow to send SelfieEventNext, the same event
 * SendBackEvent sends, through the given render context via sendEvent.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent.SelfieEventNext
import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent

@Suppress("FunctionName")
internal fun SendCancelEvent(
    workflow: SelfieWorkflow,
    sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext
): () -> Unit = {
    workflow.sendEvent(
        sink = sink,
        event = SelfieEvent.SelfieEventNext,
    )
}
