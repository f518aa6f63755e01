package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow

internal class CaptureSelfieAction(
    private val workflow: SelfieWorkflow,
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val rendering: SelfieRenderProps
) : () -> Unit {
    override fun invoke() {
        val context = workflow.context
        // The run block puts the workflow in scope so requestCameraPermissions and
        // shouldRequestAudio resolve against it.
        workflow.run {
            context.requestCameraPermissions(renderContext, rendering, shouldRequestAudio(rendering))
        }
    }
}
