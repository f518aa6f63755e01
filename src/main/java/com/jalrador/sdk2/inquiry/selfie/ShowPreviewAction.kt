/*
 * Callback that starts the camera permission request with the workflow's context, the render
 * context, the props and the result of shouldRequestAudio.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

class ShowPreviewAction(
    private val workflow: SelfieWorkflow,
    private val sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    private val props: SelfieRenderProps
) : () -> Unit {
    override fun invoke() {
        val context = workflow.context
        // shouldRequestAudio is evaluated on every call, so the current props decide the last
        // argument.
        val canAutoCapture = workflow.shouldRequestAudio(props)
        requestCameraPermissions(context, sink, props, canAutoCapture)
    }
}
