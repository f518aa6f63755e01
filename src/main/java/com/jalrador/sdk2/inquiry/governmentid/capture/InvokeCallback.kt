/*
 * Calls the onDismiss function stored in the captured Loaded state whenever it is invoked.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState

internal class InvokeCallback(
  private val state: GovernmentIdState.Loaded
) : () -> Unit {
  override fun invoke() {
    state.onDismiss()
  }
}
