package com.jalrador.sdk2.inquiry.selfie

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.n
import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.selfie.SelfieAnalyzeWorker.SelfieAnalyzeResult
import com.jalrador.sdk2.inquiry.selfie.SelfieState.Capture
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

/**
 * Turns each analyze result into a workflow action; the Capture state, props and sink are the ones
 * captured at construction, not read fresh per result.
 */
internal class CaptureEventHandler(
    private val workflow: SelfieWorkflow,
    private val renderState: Capture,
    private val props: SelfieRenderProps,
    private val sink: n<SelfieRenderProps, SelfieState, SelfieEvent, Any>.a_2
) : (SelfieAnalyzeResult) -> w<SelfieRenderProps, SelfieState, SelfieEvent> {
    override fun invoke(result: SelfieAnalyzeResult): w<SelfieRenderProps, SelfieState, SelfieEvent> {
        return g.e(workflow, CaptureEventReducer(
            result,
            workflow,
            renderState,
            props,
            sink
        ))
    }

}
