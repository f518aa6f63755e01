package com.jalrador.sdk2.inquiry.selfie

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.selfie.SelfieState.Capture
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

/**
 * Same flow as StartCaptureAction, but for a path delivered while in the Capture state.
 */
internal class CaptureStartAction(
    private val source: SelfieCapture.PoseType,
    private val sink: n<SelfieRenderProps, SelfieState, SelfieEvent, Any>.a_2,
    private val workflow: SelfieWorkflow,
    private val renderState: Capture,
    private val props: SelfieRenderProps
) : (String) -> Unit {
    override fun invoke(path: String) {
        // The timestamp is taken when the path arrives here; source records which pose this image
        // belongs to.
        val captureOptions = SelfieCapture.CaptureOptions(path, 2, source, System.currentTimeMillis())
        sink.b.c().d(g.e(workflow, CaptureStateUpdater(
            workflow,
            renderState,
            props,
            captureOptions,
            sink
        )))
    }

}
