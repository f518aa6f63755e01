/*
 * Sends an UpdateConnectionStatus built on the given resolver, wrapped by g.f, through
 * renderContext.b.c().d. The resolver is not queried here. isRtcConnected is read only when the
 * update runs, so the status reflects that moment.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

internal class UpdateConnectionAction(
  private val renderContext: n<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput, Any>.a_2,
  private val connectionSource: VideoCaptureModeResolver
) : () -> Unit {
  override fun invoke() {
    renderContext.b.c().d(g.f(UpdateConnectionStatus(connectionSource)))
  }
}
