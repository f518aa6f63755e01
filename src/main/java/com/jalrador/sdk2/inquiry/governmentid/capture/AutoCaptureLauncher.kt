/*
 * Starts an automatic capture from a Loading state. When invoked with a list of strings and camera
 * properties, it places the absolute file paths of the Loading state's capture-setup frames ahead
 * of those strings. It then hands everything to CaptureRenderer.renderState with the mode fixed to
 * AUTO. The hint comes from the snapshot's capture mode and the config from the same snapshot.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.CaptureSetup
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.toCaptureSetup
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

/**
 * Action for the start of an Auto Capture.
 */
class AutoCaptureLauncher(
    private val state: GovernmentIdState.Loading,
    private val captureHelper: CaptureRenderer,
    private val event: GovernmentIdWorkflow.Props,
    private val sink: com.squareup.workflow1.n<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.a_2,
    private val cameraSource: VideoCaptureModeResolver,
) : (List<String>, CameraProperties) -> Unit {
    override fun invoke(
        captureErrors: List<String>,
        cameraProperties: CameraProperties,
    ) {
        // Yields one path per frame, in frame order; an empty frame list adds nothing.
        val captureSetups = state.captureSetup.frames().map { it.absoluteFilePath }
        // Paths come first, then the caller's strings; for example, two frames plus one caller
        // string give a three-item list.
        val allCaptureErrors = captureSetups + captureErrors
        captureHelper.renderState(
            event = event,
            state = state,
            sink = sink,
            hint = state.settings.captureMode.toCaptureSetup(),
            captureConfig = state.config,
            cameraSource = cameraSource,
            cameraProperties = cameraProperties,
            captureType = CaptureSetup.Mode.AUTO,
            captureErrors = allCaptureErrors,
        )
    }
}
