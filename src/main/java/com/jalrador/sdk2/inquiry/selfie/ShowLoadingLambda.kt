/*
 * When invoked, passes the workflow's loadingIndicator to bindLoadingState on the captured render
 * context and does nothing else.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow

internal class ShowLoadingLambda(
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
  private val workflow: SelfieWorkflow
) : () -> Unit {
  override fun invoke() {
    sink.bindLoadingState(workflow.loadingIndicator)
  }
}
