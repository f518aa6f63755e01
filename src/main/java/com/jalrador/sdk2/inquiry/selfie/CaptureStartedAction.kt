/*
 * Receives the file path of a manually taken photo and wraps it in a SelfieCapture. It then sends
 * a RecomputeStateAction so the workflow derives the next state from the countdown state it
 * captured.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieState.CountdownToManualCapture
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class CaptureStartedAction(
    private val callback: SelfieCapture.PoseType,
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
    private val state: CountdownToManualCapture,
    private val rendering: SelfieRenderProps
) : (String) -> Unit {
    override fun invoke(photoPath: String) {
        // captureMethod is always Manual here, and capturedAtMs is the wall-clock time when the
        // path arrives. The pose comes from the callback field.
        val captureStarted = SelfieCapture(
            filePath = photoPath,
            captureMethod = SelfieCapture.CaptureMethod.Manual,
            poseType = callback,
            capturedAtMs = System.currentTimeMillis()
        )
        // The state change goes through the action sink instead of being made directly.
        // RecomputeStateAction then runs inside the workflow's own update step.
        renderContext.actionSink.send(
            workflow.action("", RecomputeStateAction(workflow, state, rendering, captureStarted, renderContext))
        )
    }
}
