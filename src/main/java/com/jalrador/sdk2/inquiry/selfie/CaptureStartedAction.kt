package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class CaptureStartedAction(
    private val callback: PoseType,
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
    private val state: CountdownToManualCapture,
    private val rendering: SelfieRenderProps
) : (String) -> Unit {
    /**
     * Receives the captured photo path; the start timestamp is taken when this callback runs.
     */
    override fun invoke(photoPath: String) {
        val captureStarted = CaptureStarted(
            photoPath = photoPath,
            selfieCount = 2,
            poseType = callback,
            captureStartedTimestampMs = System.currentTimeMillis()
        )
        // The state is recomputed inside an action sent through the sink, not changed here.
        renderContext.actionSink.send(
            workflow.action(apply = RecomputeStateAction(workflow, state, rendering, captureStarted, renderContext))
        )
    }
}
