package com.jalrador.sdk2.inquiry.selfie

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.selfie.SelfieState.StartCapture
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

/**
 * Receives the file path of a finished capture and wraps it, with its pose type, in
 * CaptureOptions.
 */
class StartCaptureAction(
    private val source: SelfieCapture.PoseType,
    private val runtime: n<SelfieRenderProps, SelfieState, SelfieEvent, Any>.a_2,
    private val workflow: SelfieWorkflow,
    private val state: StartCapture,
    private val props: SelfieRenderProps
) : (String) -> Unit {
    override fun invoke(path: String) {
        // The timestamp is read when this callback runs, so it marks when the path arrived here,
        // not any earlier moment.
        val captureOptions = SelfieCapture.CaptureOptions(path, 2, source, System.currentTimeMillis())
        runtime.b.c().d(
            g.e(
                workflow,
                RenderStateUpdate(
                    workflow,
                    state,
                    props,
                    captureOptions,
                    runtime
                )
            )
        )
    }

}
