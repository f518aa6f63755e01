/*
 * Action body for a successful submission. When the runtime applies it, it sends SelfieEventDone
 * through workflow.sendEvent and never assigns the updater's state, so the state stays as it was
 * before the action.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

internal class EmitDoneEventLambda(
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
  private val workflow: SelfieWorkflow
) : (WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) {
    workflow.sendEvent(sink, SelfieWorkflow.SelfieEvent.SelfieEventDone)
  }
}
