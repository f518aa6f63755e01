/*
 * Stops the optional loader if there is one, then replaces whatever updater.b holds with Idle(0).
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator

internal class ResetLoadingUpdate(
  private val loader: LoadingIndicator?
) : (w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) -> Unit {
  override fun invoke(updater: w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) {
    // A null loader skips the stop, but the state is still reset, so the Loaded fields are dropped
    // either way.
    loader?.stop()
    updater.b = GovernmentIdState.Idle(0)
  }
}
