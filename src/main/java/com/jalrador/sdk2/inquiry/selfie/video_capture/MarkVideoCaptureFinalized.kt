/*
 * Update function that sets isDelayComplete on a FinalizeLocalVideoCapture state once
 * finalizeVideoCapture's minimum wait has passed, keeping every other field as it was.
 */
package com.jalrador.sdk2.inquiry.selfie.video_capture

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow

internal object MarkVideoCaptureFinalized :
    (WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
    override fun invoke(
        actionUpdater: WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater,
    ) {
        // If the workflow has already left that state, the update does nothing.
        val finalizeState = actionUpdater.state as? SelfieState.FinalizeLocalVideoCapture
        if (finalizeState != null) {
            actionUpdater.state = finalizeState.copy(isDelayComplete = true)
        }
    }
}
