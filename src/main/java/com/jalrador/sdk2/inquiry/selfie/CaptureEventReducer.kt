package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.n
import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.selfie.SelfieAnalyzeWorker.SelfieAnalyzeResult
import com.jalrador.sdk2.inquiry.selfie.SelfieState.Capture
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

/**
 * Maps one SelfieAnalyzeResult onto the Capture state; every branch except Error replaces the
 * state.
 */
internal class CaptureEventReducer(
    private val event: SelfieAnalyzeResult,
    private val workflow: SelfieWorkflow,
    private val renderState: Capture,
    private val props: SelfieRenderProps,
    private val sink: n<SelfieRenderProps, SelfieState, SelfieEvent, Any>.a_2
) : (w<SelfieRenderProps, SelfieState, SelfieEvent>.b) -> Unit {
    override fun invoke(updater: w<SelfieRenderProps, SelfieState, SelfieEvent>.b) {
        when (event) {
            is SelfieAnalyzeResult.Success -> {
                updater.b = workflow.captureSucceeded(
                    renderState,
                    props,
                    event.selfie,
                    renderState.cameraProperties
                )
            }
            is SelfieAnalyzeResult.Aborted -> {
                // Aborted clears only the active capture; errors and camera properties stay as
                // they were.
                updater.b = renderState.copy(activeCapture = null)
            }
            is SelfieAnalyzeResult.Failure -> {
                // Failure keeps the capture state and records the reason as selfieError.
                updater.b = renderState.copy(selfieError = event.reason)
            }
            is SelfieAnalyzeResult.Error -> {
                // Error leaves the state untouched and defers to handleFailure.
                workflow.handleFailure(sink, event.error)
            }
        }
    }

}
