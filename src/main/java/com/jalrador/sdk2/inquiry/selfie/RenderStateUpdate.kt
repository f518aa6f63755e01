/*
 * Acts as the update block of a workflow action. When invoked with an Updater, it replaces the
 * workflow state with the result of captureSucceeded for the stored StartCapture state, render
 * props and capture.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class RenderStateUpdate(
    private val props: SelfieWorkflow,
    private val renderState: SelfieState.StartCapture,
    private val step: SelfieRenderProps,
    private val captureOptions: SelfieCapture,
    sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext
) : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) -> Unit {
    override fun invoke(it: WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) {
        // Camera properties come from the StartCapture state held since construction, not from the
        // updater's current state.
        val cameraProperties = renderState.cameraProperties
        it.state = props.captureSucceeded(
            renderState,
            step,
            captureOptions,
            cameraProperties
        )
    }
}
