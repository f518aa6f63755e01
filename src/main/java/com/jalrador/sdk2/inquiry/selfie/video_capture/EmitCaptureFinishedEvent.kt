/*
 * Update function for a workflow action that leaves the selfie state untouched and only sets the
 * action's output to SelfieEventNext, which the workflow then passes up to its parent.
 */
package com.jalrador.sdk2.inquiry.selfie.video_capture

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent.SelfieEventNext
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow

internal object EmitCaptureFinishedEvent :
    (WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
    override fun invoke(
        actionUpdater: WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater,
    ) {
        actionUpdater.setOutput(SelfieWorkflow.SelfieEvent.SelfieEventNext)
    }
}
