/*
 * Reducer that emits one fixed SelfieEvent as the workflow's output and does not touch the state.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class OutputEmitterLambda(
    private val event: SelfieWorkflow.SelfieEvent
) : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) {
        // The event is fixed at construction, so each instance always emits the same event.
        updater.setOutput(event)
    }
}
