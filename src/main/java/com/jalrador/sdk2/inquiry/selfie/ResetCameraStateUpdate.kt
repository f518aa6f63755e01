/*
 * Updater that sets the selfie state to waiting for the camera feed, with countdown and processing
 * both off.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent

internal object ResetCameraStateUpdate : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) {
        // The back state comes from selectDisplayState for this updater, passing true.
        updater.state = SelfieState.WaitForCameraFeed(
            isCountDown = false,
            processing = false,
            backState = selectDisplayState(updater, true)
        )
    }
}
