/*
 * Starts a capture from the renderer's context. On each invocation it asks the resolver whether
 * the props given at construction need video capture. It then passes the context, the sink and
 * that answer to startCapture.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.startCapture
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

/**
 * Action for the start of a Capture.
 */
internal class CaptureStartRunner(
    private val captureHelper: CaptureRenderer,
    private val sink: com.squareup.workflow1.n<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.a_2,
    private val event: GovernmentIdWorkflow.Props,
    private val cameraSource: VideoCaptureModeResolver,
) : () -> Unit {
    override fun invoke() {
        val context = captureHelper.context
        // Evaluated on every call, so the answer is not cached here.
        val needsVideoCapture = cameraSource.needsVideoCapture(event)
        startCapture(context, sink, needsVideoCapture)
    }
}
