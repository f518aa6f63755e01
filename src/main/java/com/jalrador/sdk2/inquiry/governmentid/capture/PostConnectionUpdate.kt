/*
 * When invoked, builds a CameraConnectionUpdater for its resolver, wraps it with g.f and passes
 * the result to sink.b.c().d.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

internal class PostConnectionUpdate(
    private val sink: com.squareup.workflow1.n<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.a_2,
    private val cameraSource: VideoCaptureModeResolver
) : () -> Unit {
    override fun invoke() {
        // A new updater is built per call; the connection check itself runs inside
        // CameraConnectionUpdater, not here.
        sink.b.c().d(androidx.camera.camera2.internal.compat.quirk.g.f(CameraConnectionUpdater(cameraSource)))
    }
}
