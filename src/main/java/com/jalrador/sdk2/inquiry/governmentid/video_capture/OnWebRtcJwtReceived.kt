/*
 * Callback invoked with a WebRTC JWT string. It bundles the loader, the Confirming state, the
 * render context, the props, the resolver and the token into a ResumeCaptureOnConnected. What g.f
 * returns for that bundle is sent to the render context's action sink.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator

internal class OnWebRtcJwtReceived(
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
  private val loader: LoadingIndicator,
  private val state: GovernmentIdState.Confirming,
  private val props: GovernmentIdWorkflowProps,
  private val callback: VideoCaptureModeResolver,
) : (String) -> Unit {
  override fun invoke(jwt: String) {
    // The JWT is captured at this point and carried along, so ResumeCaptureOnConnected can later
    // give it to startCapture as webRtcJwt.
    sink.actionSink.send(
      g.f(ResumeCaptureOnConnected(loader, state, sink, props, callback, jwt))
    )
  }
}
