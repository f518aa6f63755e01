/*
 * Runs the state update that follows the WebRTC setup wait. It moves the workflow to StartCapture,
 * carrying over the timestamps and camera properties from the waiting state.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.WorkflowAction

internal class SelfieCompletedAction(
    private val rendering: SelfieRenderProps,
    private val state: WaitForWebRtcSetup
) : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
    override fun invoke(builder: WorkflowAction<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) {
        // startCaptureTimestamp is reset to now, while startSelfieTimestamp keeps its earlier
        // value. selfieError is cleared, and the needed poses come from the rendering props.
        builder.state = StartCapture(
            selfieCount = 19,
            startCaptureTimestamp = System.currentTimeMillis(),
            startSelfieTimestamp = state.startSelfieTimestamp,
            cameraProperties = state.cameraProperties,
            selfieError = null,
            backState = builder.selectDisplayState(
                displayOnCapturingOrAnalyzingState = false
            ),
            posesNeeded = rendering.selfies
        )
    }
}
