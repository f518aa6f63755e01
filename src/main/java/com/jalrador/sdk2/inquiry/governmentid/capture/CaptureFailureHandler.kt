/*
 * Turns a capture failure into a state change. Given a Throwable, it builds a
 * CaptureErrorStateUpdater from its fixed sink, Loading snapshot, props and resolver. It wraps
 * that updater with g.f and hands the result to sink.b.c().d.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

internal class CaptureFailureHandler(
    private val sink: com.squareup.workflow1.n<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.a_2,
    private val state: GovernmentIdState.Loading,
    private val event: GovernmentIdWorkflow.Props,
    private val cameraSource: VideoCaptureModeResolver,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // A new updater is built for each error, so each failure carries its own Throwable into
        // the Capture state.
        sink.b.c().d(
            androidx.camera.camera2.internal.compat.quirk.g.f(
                CaptureErrorStateUpdater(
                    state = state,
                    event = event,
                    error = error,
                    sink = sink,
                    cameraSource = cameraSource
                )
            )
        )
    }
}
