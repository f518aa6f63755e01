package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow

internal class DismissSelfieAction(
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    /**
     * Dismissing sends the same SelfieEventNext event that cancelling sends.
     */
    override fun invoke() {
        workflow.sendEvent(renderContext, SelfieEventNext)
    }
}
