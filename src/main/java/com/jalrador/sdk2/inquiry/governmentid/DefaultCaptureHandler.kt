/*
 * Cancels the government ID flow by dispatching the Cancel output through the render context,
 * using the workflow's video capture mode resolver. The current state is not changed.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps

class DefaultCaptureHandler(
    private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
    private val workflow: GovernmentIdWorkflow
) : (WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater) -> Unit {
  override fun invoke(
      state: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater
  ) {
    // Unlike the classify handlers, this one takes the resolver from the workflow itself rather
    // than from a constructor argument.
    dispatchOutput(
        sink,
        output = GovernmentIdWorkflowOutput.Cancel,
        captureConfig = workflow.videoCaptureModeResolver)
  }
}
