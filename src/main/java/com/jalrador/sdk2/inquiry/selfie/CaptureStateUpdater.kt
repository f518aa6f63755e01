/*
 * Reducer that replaces the workflow state with whatever captureSucceeded returns for a manual
 * SelfieCapture taken during Capturing.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieState.Capturing
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class CaptureStateUpdater(
    private val workflow: SelfieWorkflow,
    private val renderState: Capturing,
    private val props: SelfieRenderProps,
    private val event: SelfieCapture,
    sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext
) : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) {
        // Uses the Capturing snapshot held since construction and its camera properties, not the
        // live updater.state. The new state is therefore derived from that snapshot.
        updater.state = workflow.captureSucceeded(
            renderState,
            props,
            event,
            renderState.cameraProperties
        )
    }
}
