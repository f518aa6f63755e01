/*
 * Stops the loader, then replaces whatever updater.b held with Idle(0).
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator

internal class StopLoadingUpdate(
  private val loader: LoadingIndicator
) : (w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) -> Unit {
  override fun invoke(updater: w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) {
    // The stop happens before the state change, both happen on every run, and nothing is read from
    // the previous state.
    loader.stop()
    updater.b = GovernmentIdState.Idle(0)
  }
}
