/*
 * Zero-argument callback that sends a workflow action to the render context's action sink. The
 * action leaves the state unchanged and emits Output.Cancel to the parent.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

internal class SendCancelAction(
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
