package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.n
import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.selfie.SelfieState.Capture
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class CaptureStateUpdater(
    private val workflow: SelfieWorkflow,
    private val renderState: Capture,
    private val props: SelfieRenderProps,
    private val event: SelfieCapture.CaptureOptions,
    sink: n<SelfieRenderProps, SelfieState, SelfieEvent, Any>.a_2
) : (w<SelfieRenderProps, SelfieState, SelfieEvent>.b) -> Unit {
    /**
     * Overwrites the state unconditionally with the captureSucceeded result, unlike
     * CaptureEventReducer, which also handles aborted, failed and errored analysis.
     */
    override fun invoke(updater: w<SelfieRenderProps, SelfieState, SelfieEvent>.b) {
        updater.b = workflow.captureSucceeded(
            renderState,
            props,
            event,
            renderState.cameraProperties
        )
    }
}
