package com.jalrador.sdk2.inquiry.governmentid.video_capture

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps

internal class SendCancelAction(
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext
) : () -> Unit {
  /**
   * Has the same effect as SendDismissAction: the workflow emits Canceled and its state is not
   * touched.
   */
  override fun invoke() {
    sink.actionSink.send(
      g.f { updater: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater ->
        updater.setOutput(GovernmentIdWorkflowOutput.Canceled)
      }
    )
  }
}
