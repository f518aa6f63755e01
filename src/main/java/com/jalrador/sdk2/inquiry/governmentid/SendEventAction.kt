/*
 * Sends a cancel action to the render context's action sink each time it is invoked. The action is
 * built by the workflow action helper with the name cancel and SendCancelEvent as its update.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.Output as GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.Props as GovernmentIdWorkflowProps

internal class SendEventAction(
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
) : () -> Unit {
  override fun invoke() {
    sink.actionSink.send(action("cancel", SendCancelEvent))
  }
}
