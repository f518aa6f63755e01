/*
 * Zero-argument callback that sends an action emitting Output.Cancel, the same output
 * SendCancelAction sends, and it sets no new state.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

internal class SendDismissAction(
  private val sink: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext
) : () -> Unit {
  override fun invoke() {
    sink.actionSink.send(
      action("") {
        setOutput(GovernmentIdWorkflow.Output.Cancel)
      }
    )
  }
}
