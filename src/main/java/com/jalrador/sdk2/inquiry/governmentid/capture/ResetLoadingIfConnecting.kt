/*
 * Sends a ResetLoadingUpdate through renderContext.b.c().d when the current state is Loaded and
 * its connection is not Connecting. It never writes updater.b itself.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.n
import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.governmentid.video_capture.CameraConnectionState
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator

internal class ResetLoadingIfConnecting(
  private val renderContext: n<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput, Any>.a_2,
  private val loader: LoadingIndicator?
) : (w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) -> Unit {
  override fun invoke(updater: w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) {
    val state = updater.b
    // Any non-Loaded state, such as Idle, makes this a no-op.
    if (state is GovernmentIdState.Loaded) {
      // The reset is skipped while Connecting and fires for any other connectionState. A
      // disconnect that arrives mid-connection therefore leaves the loader running and the state
      // unchanged.
      if (state.connectionState != CameraConnectionState.Connecting) {
        renderContext.b.c().d(
          g.f(ResetLoadingUpdate(loader)))
      }
    }
  }
}
