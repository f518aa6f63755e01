/*
 * Passes GovernmentIdOutput.Dismissed to sink.d each time it is invoked, and carries no state of
 * its own.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.braze.ui.inappmessage.c
import com.squareup.workflow1.j
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput

internal class EmitDismissEvent(
  sink: c
) : () -> Unit {
  private val sink: j<GovernmentIdOutput> = sink

  override fun invoke() {
    sink.d(GovernmentIdOutput.Dismissed)
  }
}
