/*
 * Replaces the workflow state with the IdleState captured at construction, clearing its fallback
 * ID class and its input error flag. The updater's current state is overwritten, not read.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.IdleState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps

class ResetStateUpdater(private val state: GovernmentIdState) :
    (WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater) -> Unit {
  override fun invoke(
      renderState: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater
  ) {
    // The captured state must be an IdleState; otherwise the cast throws ClassCastException.
    renderState.state =
        (state as IdleState).copy(fallbackIdClass = null, inputError = false)
  }
}
