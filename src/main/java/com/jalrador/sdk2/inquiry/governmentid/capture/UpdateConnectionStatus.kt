/*
 * Brings the Loaded state's connectionState in line with the resolver's isRtcConnected result.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver
import com.jalrador.sdk2.inquiry.governmentid.video_capture.CameraConnectionState

internal class UpdateConnectionStatus(
  private val connectionSource: VideoCaptureModeResolver
) : (w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) -> Unit {
  override fun invoke(updater: w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) {
    val loadedState = updater.b as? GovernmentIdState.Loaded
    // States other than Loaded are left alone.
    loadedState?.let {
      // Only Connected or Disconnected can come out of this, so a Connecting state is overwritten.
      // For example, a Loaded state with Connecting and isRtcConnected false becomes Disconnected.
      updater.b = loadedState.copy(connectionState = if (connectionSource.isRtcConnected()) CameraConnectionState.Connected
      else CameraConnectionState.Disconnected)
    }
  }
}
