/*
 * Records a failure on the current Loaded state and re-enables its button.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.governmentid.ButtonState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps

internal class ErrorStateUpdate(private val error: Throwable) : (w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) -> Unit {
  override fun invoke(updater: w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) {
    // Reads updater.b at run time. If it is not Loaded, for example Idle, the update returns and
    // the error is dropped.
    val loadedState = updater.b as? GovernmentIdState.Loaded ?: return
    // Only button and error change, and the copy keeps every other field of the current state.
    updater.b = loadedState.copy(
      button = ButtonState.GovernmentIdRenderingProps.EnabledState.Enabled,
      error = error
    )
  }
}
