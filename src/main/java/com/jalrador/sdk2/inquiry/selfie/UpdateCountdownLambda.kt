/*
 * Applies pose progress to the countdown. When the action is applied during CountdownToCapture and
 * the captured PoseWorker output is PosesUpdated, posesNeeded takes its value.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class UpdateCountdownLambda(private val action: PoseWorker.Output) :
  (WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) {
    // Any other state makes the action a no-op.
    val currentState = action.state as? SelfieState.CountdownToCapture ?: return

    // this.action is the PoseWorker output field, while the plain name action in this method is
    // the updater parameter.
    val latest = this.action
    // Any other output type changes nothing.
    if (latest is PoseWorker.Output.PosesUpdated) {
      action.state = currentState.copy(posesNeeded = latest.posesNeeded)
    }
  }
}
