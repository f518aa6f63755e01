/*
 * A zero-argument callback whose only step is binding workflow.loadingIndicator through
 * bindLoadingState on the render context it was created with.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow

internal class ShowLoadingOverlayLambda(
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
  private val workflow: SelfieWorkflow
) :
  () -> Unit {
  override fun invoke() {
    sink.bindLoadingState(workflow.loadingIndicator)
  }
}
