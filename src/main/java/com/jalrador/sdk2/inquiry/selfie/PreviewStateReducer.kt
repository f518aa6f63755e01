package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.selfie.SelfieState.StartCaptureFaceDetected
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class PreviewStateReducer(
    private val state: StartCaptureFaceDetected,
) : (w<SelfieRenderProps, SelfieState, SelfieEvent>.b) -> Unit {
    override fun invoke(updater: w<SelfieRenderProps, SelfieState, SelfieEvent>.b) {

        // Checks the live state, so if it has already left StartCaptureFaceDetected this does
        // nothing.
        when (updater.b) {
            is StartCaptureFaceDetected -> {
                // Values come from the constructor's state, not the live one, and any earlier
                // selfieError is cleared.
                updater.b = SelfieState.CountdownToCapture(
                    state.startCaptureTimestamp,
                    state.startSelfieTimestamp,
                    state.cameraProperties,
                    selfieError = null,
                    showDisplayState = selectDisplayState(
                        updater,
                        false
                    ),
                    posesNeeded = state.posesNeeded
                )
            }
            else -> {}
        }
    }

}
