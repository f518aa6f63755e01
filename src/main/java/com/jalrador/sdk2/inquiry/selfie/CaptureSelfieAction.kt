/*
 * Acts as a no-argument callback that starts the selfie capture by asking for camera permissions.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.StatefulWorkflow

internal class CaptureSelfieAction(
    private val workflow: SelfieWorkflow,
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
    private val rendering: SelfieRenderProps
) : () -> Unit {
    override fun invoke() {
        val context = workflow.context
        workflow.run {
            // Inside run, requestCameraPermissions and shouldRequestAudio resolve against the
            // workflow. The audio flag comes from the same rendering props that are passed along.
            requestCameraPermissions(context, renderContext, rendering, shouldRequestAudio(rendering))
        }
    }
}
