/*
 * Acts as a no-argument callback that sends CameraResetAction through the action sink. The
 * workflow then hides the loader and switches to RestartCamera.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class StartCameraAction(
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
) : () -> Unit {
    override fun invoke() {
        // A fresh CameraResetAction is built for each call.
        renderContext.actionSink.send(workflow.action("", CameraResetAction(workflow)))
    }
}
