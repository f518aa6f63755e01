/*
 * Applies a face-detect result while a face is detected. On an Error result, the state falls back
 * to StartCapture, which carries the detection error.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieState.StartCapture
import com.jalrador.sdk2.inquiry.selfie.SelfieState.StartCaptureFaceDetected
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

/**
 * Only an Error result changes the state; every other detect result leaves it as it is.
 */
internal class ResultStateReducer(
    private val result: SelfieDetectWorker.DetectResult,
    private val state: StartCaptureFaceDetected
) : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) {
        // Unlike the preview reducer, this does not check the live updater.state, so an Error
        // replaces whatever state is current at that moment.
        when (result) {
            is SelfieDetectWorker.DetectResult.Error->{
                // Timestamps, camera properties and posesNeeded come from the snapshot, and
                // selfieError holds the detect error. The display state is picked by
                // selectDisplayState with false.
                updater.state = StartCapture(
                    state.startCaptureTimestamp,
                    state.startSelfieTimestamp,
                    state.cameraProperties,
                    selfieError = result.error,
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
