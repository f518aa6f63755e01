package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

internal class RecomputeStateAction(
    private val workflow: SelfieWorkflow,
    private val state: CountdownToManualCapture,
    private val rendering: SelfieRenderProps,
    private val cameraEvent: CaptureStarted,
    renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.Output, Any>.RenderContext
) : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(builder: WorkflowAction<SelfieRenderProps, SelfieState, SelfieWorkflow.Output>.Updater) {
        // Uses the countdown state captured at construction, including its camera properties,
        // rather than whatever builder.state holds when applied.
        builder.state = workflow.recomputeState(state, rendering, cameraEvent, state.cameraProperties)
    }
}
