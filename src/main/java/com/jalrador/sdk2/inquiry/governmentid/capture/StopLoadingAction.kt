/*
 * Wraps a StopLoadingUpdate for the given loader with g.f and sends it through
 * renderContext.b.c().d. The loader here is non-null, unlike in ResetLoadingUpdate, so its stop is
 * never skipped.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator

internal class StopLoadingAction(
  private val renderContext: n<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput, Any>.a_2,
  private val loader: LoadingIndicator
) : () -> Unit {
  override fun invoke() {
    renderContext.b.c().d(g.f(StopLoadingUpdate(loader)))
  }
}
