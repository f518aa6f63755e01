/*
 * Maps each WebRTC ConnectionState to an F produced by g.f. A Connected event yields
 * StartConnection and a Disconnected event yields ResetLoadingIfConnecting. The handler itself
 * changes no state, because the chosen update acts only once the returned F is applied.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.F
import com.squareup.workflow1.n
import com.jalrador.sdk2.camera.camera2.CameraFinder
import com.jalrador.sdk2.camera.camera2.CameraSelection
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.webrtc.networking.WebRtcConnection.ConnectionState
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator

internal class HandleConnectionEvent(
  private val host: CaptureRenderer,
  private val loader: LoadingIndicator?,
  private val state: GovernmentIdState.Loaded,
  private val props: GovernmentIdProps,
  private val renderContext: n<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput, Any>.a_2
) : (ConnectionState) -> F {
  override fun invoke(connection: ConnectionState): F {
    // The front camera is looked up on every event, even Disconnected where it goes unused. It may
    // be null, which StartConnection accepts.
    val camera = CameraFinder.chooseCamera(host.context, CameraSelection.FRONT)
    return when (connection) {
      is ConnectionState.Connected -> {
        // The Connected event itself is passed on so that StartConnection can read its session.
        g.f(
          StartConnection(
            loader,
            host,
            camera,
            connection,
            state,
            props,
            renderContext
          ))
      }
      is ConnectionState.Disconnected -> {
        g.f(
          ResetLoadingIfConnecting(
            renderContext,
            loader
          ))
      }
    }
  }
}
