/*
 * Acts as a no-argument callback whose body matches CaptureSelfieAction. It requests camera
 * permissions, and asks for audio only when shouldRequestAudio says so for these rendering props.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.StatefulWorkflow

internal class CaptureSelfieCancelAction(
    private val workflow: SelfieWorkflow,
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
    private val rendering: SelfieRenderProps
) : () -> Unit {
    override fun invoke() {
        val context = workflow.context
        workflow.run {
            // The context is read from the workflow just before the call, not at construction.
            requestCameraPermissions(context, renderContext, rendering, shouldRequestAudio(rendering))
        }
    }
}
