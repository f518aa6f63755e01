package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps

class SendEventAction(
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
) : () -> Unit {
  /**
   * Each call sends the action built from SendCancelEvent through the render context's action
   * sink.
   */
  override fun invoke() {
    sink.actionSink.send(androidx.camera.camera2.internal.compat.quirk.g.f(SendCancelEvent))
  }
}
