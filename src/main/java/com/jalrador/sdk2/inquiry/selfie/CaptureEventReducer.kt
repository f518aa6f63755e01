/*
 * Applies one analysis result to the selfie state inside a workflow action, picking the next state
 * by the kind of result.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieAnalyzeWorker.SelfieAnalyzeResult
import com.jalrador.sdk2.inquiry.selfie.SelfieState.Capture
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class CaptureEventReducer(
    private val event: SelfieAnalyzeResult,
    private val workflow: SelfieWorkflow,
    private val renderState: Capture,
    private val props: SelfieRenderProps,
    private val sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext
) : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) {
        // renderState is the Capture snapshot taken when the handler was built, not updater.state.
        // Any state change made since then is replaced by a value derived from that snapshot.
        when (event) {
            is SelfieAnalyzeResult.Success -> {
                // On Success, the analyzed selfie and the snapshot's camera properties go to
                // captureSucceeded, and its return value becomes the new state.
                updater.state = workflow.captureSucceeded(
                    renderState,
                    props,
                    event.selfie,
                    renderState.cameraProperties
                )
            }
            is SelfieAnalyzeResult.Aborted -> {
                // On Aborted, the Capture state is kept but activeCapture is cleared to null.
                updater.state = renderState.copy(activeCapture = null)
            }
            is SelfieAnalyzeResult.Failure -> {
                // On Failure, the state stays in Capture and the reason is recorded in
                // selfieError.
                updater.state = renderState.copy(selfieError = event.reason)
            }
            is SelfieAnalyzeResult.Error -> {
                // On Error, the state is left unchanged here and the throwable goes to
                // handleFailure with the render context.
                workflow.handleFailure(sink, event.error)
            }
        }
    }

}
