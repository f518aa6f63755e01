/*
 * Marks a pending capture as processing by setting its processing flag to true. When the workflow
 * is in any other state, the updater changes nothing. Being an object, this single shared instance
 * holds no state of its own.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps

object ResetScreenUpdater :
  (WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater) -> Unit {
  override fun invoke(
    state: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater
  ) {
    val pendingCaptureState =
      state.state as? GovernmentIdState.PendingCaptureState
    if (pendingCaptureState != null) {
      state.state = pendingCaptureState.withProcessing(true)
    }
  }
}
