/*
 * Action body that reports a failed selfie submission. It sends SelfieEventError carrying the
 * errorInfo of the captured response and never assigns the updater's state.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.network.SelfieSubmitWorker

internal class EmitNetworkErrorLambda(
  private val workflow: SelfieWorkflow,
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
  private val networkResult: SelfieSubmitWorker.Response
) : (WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) {
    // Precondition: networkResult must be a Response.Error for the cast to hold.
    // NetworkResultRouter creates this lambda only in its Error branch.
    workflow.sendEvent(
      sink,
      SelfieWorkflow.SelfieEvent.SelfieEventError((networkResult as SelfieSubmitWorker.Response.Error).errorInfo)
    )
  }
}
