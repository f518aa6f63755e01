/*
 * Replaces the value in updater.b with a copy of the Loaded state given at construction, with the
 * button set to Disabled.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.governmentid.ButtonState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps

internal class DisableCaptureUpdate(
  private val state: GovernmentIdState.Loaded,
) : (w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) -> Unit {
  override fun invoke(updater: w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) {
    // The copy starts from the constructor's state, not from the current updater.b. Any change
    // made to updater.b after this object was built is therefore overwritten.
    updater.b = state.copy(button = ButtonState.GovernmentIdRenderingProps.EnabledState.Disabled)
  }
}
