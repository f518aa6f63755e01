/*
 * Updates the workflow state after a manual capture. It replaces the state with whatever the
 * workflow's captureSucceeded returns for the captured countdown state, the rendering props and
 * the new capture.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieState.CountdownToManualCapture
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

/**
 * The renderContext constructor parameter is not stored as a property.
 */
internal class RecomputeStateAction(
    private val workflow: SelfieWorkflow,
    private val state: CountdownToManualCapture,
    private val rendering: SelfieRenderProps,
    private val cameraEvent: SelfieCapture,
    renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext
) : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
    override fun invoke(builder: WorkflowAction<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) {
        // The camera properties are read from the countdown state itself, not from the rendering
        // props.
        builder.state = workflow.captureSucceeded(state, rendering, cameraEvent, state.cameraProperties)
    }
}
