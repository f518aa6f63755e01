package com.jalrador.sdk2.inquiry.governmentid.video_capture

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps

/**
 * Dismissal ends the workflow with Canceled output. The state is not modified, so the parent
 * cannot tell this apart from SendCancelAction.
 */
internal class SendDismissAction(
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext
) : () -> Unit {
  override fun invoke() {
    sink.actionSink.send(
      g.f { updater: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater ->
        updater.setOutput(GovernmentIdWorkflowOutput.Canceled)
      }
    )
  }
}
