/*
 * Starts a manual capture from a Capture state. When invoked with strings and camera properties,
 * it forwards them unchanged to CaptureRenderer.renderState with the mode fixed to MANUAL.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.CaptureSetup
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.toCaptureSetup
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

/**
 * Action for the start of a Manual Capture.
 */
class ManualCaptureLauncher(
    private val captureHelper: CaptureRenderer,
    private val event: GovernmentIdWorkflow.Props,
    private val state: GovernmentIdState.Capture,
    private val sink: com.squareup.workflow1.n<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.a_2,
    private val cameraSource: VideoCaptureModeResolver,
) : (List<String>, CameraProperties) -> Unit {
    override fun invoke(
        captureErrors: List<String>,
        cameraProperties: CameraProperties,
    ) {
        // Hint and config both come from the constructor snapshot, so later changes to the live
        // state are not seen here; unlike the auto launcher, no frame paths are added to the list.
        captureHelper.renderState(
            event = event,
            state = state,
            sink = sink,
            hint = state.settings.captureMode.toCaptureSetup(),
            captureConfig = state.config,
            cameraSource = cameraSource,
            cameraProperties = cameraProperties,
            captureType = CaptureSetup.Mode.MANUAL,
            captureErrors = captureErrors,
        )
    }
}
