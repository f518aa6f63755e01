/*
 * Each time the callback is invoked, it sends SelfieEventNext through workflow.sendEvent with the
 * captured render context. It takes no arguments, so it fits any handler without input.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent.SelfieEventNext
import com.squareup.workflow1.StatefulWorkflow

internal class EmitCancelLambda(
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
  private val workflow: SelfieWorkflow
) :
  () -> Unit {
  override fun invoke() {
    workflow.sendEvent(sink, SelfieWorkflow.SelfieEvent.SelfieEventNext)
  }
}
