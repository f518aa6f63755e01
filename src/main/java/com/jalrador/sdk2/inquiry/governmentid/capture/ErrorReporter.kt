/*
 * Turns each thrown error into an ErrorStateUpdate and sends it, wrapped by g.f, through
 * renderContext.b.c().d. The error reaches the state only when that update runs.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps

internal class ErrorReporter(
  private val renderContext: n<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput, Any>.a_2,
) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    renderContext.b.c().d(g.f(ErrorStateUpdate(e)))
  }
}
