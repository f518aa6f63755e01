/*
 * Moves from face detected to the countdown: if the live state is still StartCaptureFaceDetected,
 * it becomes CountdownToCapture built from the stored snapshot.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieState.StartCaptureFaceDetected
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class PreviewStateReducer(
    private val state: StartCaptureFaceDetected,
) : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) {

        // The check is on updater.state, the live state, so a signal that arrives after the state
        // has moved on changes nothing. The new state's fields still come from the snapshot.
        when (updater.state) {
            is StartCaptureFaceDetected -> {
                // Starts the countdown with selfieError cleared and carries over the timestamps,
                // camera properties and posesNeeded. The display state comes from
                // selectDisplayState with false.
                updater.state = SelfieState.CountdownToCapture(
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
