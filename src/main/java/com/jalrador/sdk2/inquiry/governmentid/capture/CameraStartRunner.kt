/*
 * Holds a sink and a resolver and, when invoked with no arguments, passes both to startCamera; it
 * adds no logic of its own.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.startCamera
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

/**
 * Action for the start of a Camera.
 */
internal class CameraStartRunner(
    private val sink: com.squareup.workflow1.n<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.a_2,
    private val cameraSource: VideoCaptureModeResolver,
) : () -> Unit {
    override fun invoke() {
        // Every invocation calls startCamera anew with the same two objects.
        startCamera(sink, cameraSource)
    }
}
