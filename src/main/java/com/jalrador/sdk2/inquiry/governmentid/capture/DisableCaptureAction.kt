/*
 * Wraps a DisableCaptureUpdate with g.f and passes it through renderContext.b.c().d. The Loaded
 * state captured here is handed on unchanged, and the state changes only when that update runs.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps

internal class DisableCaptureAction(
  private val renderContext: n<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput, Any>.a_2,
  private val state: GovernmentIdState.Loaded,
) : () -> Unit {
  override fun invoke() {
    renderContext.b.c().d(g.f(DisableCaptureUpdate(state)))
  }
}
