/*
 * Serves as a no-argument callback. When invoked, it passes the workflow and a ResetStateUpdater
 * built over the captured state to g.e, and sends the resulting action to the render context's
 * action sink.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps

class ResetActionHandler(
    private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
    private val workflow: GovernmentIdWorkflow,
    private val state: GovernmentIdState
) : () -> Unit {
  override fun invoke() {
    sink.actionSink.send(
        androidx.camera.camera2.internal.compat.quirk.g.e(workflow, ResetStateUpdater(state)))
  }
}
