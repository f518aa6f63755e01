/*
 * Refreshes the connection flag on a capture state. It reads updater.b and, only when that is a
 * GovernmentIdState.Capture, writes back a copy whose cameraConnectionState follows the resolver's
 * RTC check.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.video_capture.CameraConnectionState
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

internal class CameraConnectionUpdater(
    private val cameraSource: VideoCaptureModeResolver,
) : (com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) -> Unit {
    override fun invoke(updater: com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) {
        val state = updater.b
        // Any other state is left untouched, so running this outside capture changes nothing.
        if (state is GovernmentIdState.Capture) {
            updater.b = state.copy(
                cameraConnectionState = if (cameraSource.isRtcConnected()) {
                    CameraConnectionState.Connected
                } else {
                    CameraConnectionState.Disconnected
                }
            )
        }
    }
}
