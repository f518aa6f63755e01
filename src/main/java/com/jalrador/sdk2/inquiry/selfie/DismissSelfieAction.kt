/*
 * Acts as a no-argument dismiss callback. It sends SelfieEventNext through the workflow's
 * sendEvent, just as CancelSelfieAction does.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent.SelfieEventNext
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.StatefulWorkflow

internal class DismissSelfieAction(
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    override fun invoke() {
        // The captured render context is the one the event is delivered on.
        workflow.sendEvent(renderContext, SelfieEventNext)
    }
}
