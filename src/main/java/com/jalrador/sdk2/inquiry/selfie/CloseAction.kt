/*
 * Wraps a no-argument callback that asks the workflow to send SelfieEventNext through the render
 * context it was given.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

class CloseAction(
    private val sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    override fun invoke() {
        // Sends the same SelfieEventNext as the cancel and retry callbacks, so closing is not told
        // apart from them here.
        workflow.sendEvent(sink, SelfieEvent.SelfieEventNext)
    }
}
