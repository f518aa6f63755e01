/*
 * Moves the Loaded state to Connecting, then drives the loading module through networking setup,
 * camera setup and capture start, in that order.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.n
import com.squareup.workflow1.w
import com.jalrador.sdk2.camera.camera2.CameraChoices
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.governmentid.video_capture.CameraConnectionState
import com.jalrador.sdk2.inquiry.webrtc.networking.WebRtcConnection.ConnectionState
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator

internal class StartConnection(
  private val loader: LoadingIndicator?,
  private val host: CaptureRenderer,
  private val camera: CameraChoices?,
  private val connection: ConnectionState,
  private val state: GovernmentIdState.Loaded,
  private val props: GovernmentIdProps,
  private val renderContext: n<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput, Any>.a_2
) : (w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) -> Unit {
  override fun invoke(updater: w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) {
    val current = updater.b as? GovernmentIdState.Loaded
    val connecting = CameraConnectionState.Connecting
    // This runs when updater.b is not Loaded, or is Loaded but not yet Connecting. A second
    // Connected event that arrives while already Connecting does nothing, so the setup is not
    // repeated.
    if (current == null || current.connectionState != connecting) {
      // A non-Loaded state is left as it is, yet the loader steps below still run.
      if (current != null) {
        updater.b = current.copy(connectionState = connecting)
      }
      // Without a loader, only the state change has any effect.
      val loader = this.loader
      // The values read below are not passed on to the loading module.
      if (loader != null) {
        host.renderer.networkClient
        loader.setUpNetworking()
      }
      if (loader != null) {
        host.context
        loader.setUpCamera()
      }
      camera?.primaryChoice?.size?.width
      camera?.primaryChoice?.size?.height
      camera?.primaryChoice?.rotation
      if (loader != null) {
        (connection as ConnectionState.Connected).session.sessionId
        state.captureId
        props.videoCaptureConfig.enabled
        InvokeCallback(state)
        StopLoadingAction(renderContext, loader)
        // startCapture comes last, after both setup calls have returned.
        loader.startCapture()
      }
    }
  }
}
