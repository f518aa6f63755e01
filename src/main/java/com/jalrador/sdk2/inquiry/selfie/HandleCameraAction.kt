/*
 * Builds a no-argument callback that asks for camera permissions with the workflow's context, this
 * render context and props, asking for audio only when shouldRequestAudio is true for those props.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent

@Suppress("FunctionName")
internal fun HandleCameraAction(
    workflow: SelfieWorkflow,
    sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    screen: SelfieRenderProps
): () -> Unit = {
    requestCameraPermissions(
        context = workflow.context,
        renderContext = sink,
        props = screen,
        needsAudio = workflow.shouldRequestAudio(screen)
    )
}
