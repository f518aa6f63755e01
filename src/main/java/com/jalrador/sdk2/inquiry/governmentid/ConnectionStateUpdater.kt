/*
 * Updater that sets a Capturing state's camera connection state from whether the video capture
 * mode resolver reports an RTC connection.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.video_capture.CameraConnectionState

class ConnectionStateUpdater(
    private val workflow: GovernmentIdWorkflow
) : (WorkflowAction<GovernmentIdWorkflow.Props, State, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Props, State, GovernmentIdWorkflow.Output>.Updater) {
        // Only a Capturing state changes; for any other state the safe cast gives null and the
        // elvis returns, leaving the state as it was.
        updater.state = (updater.state as? State.Capturing)?.copy(
            cameraConnectionState = if (workflow.videoCaptureModeResolver.isRtcConnected()) {
                CameraConnectionState.Connected
            } else {
                CameraConnectionState.Disconnected
            }
        ) ?: return
    }
}
