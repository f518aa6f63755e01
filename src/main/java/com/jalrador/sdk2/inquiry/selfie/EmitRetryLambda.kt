/*
 * On every invocation, emits SelfieEventNext through workflow.sendEvent using the render context
 * supplied at construction. The callback takes no input and returns nothing.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent.SelfieEventNext
import com.squareup.workflow1.StatefulWorkflow

internal class EmitRetryLambda(
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
  private val workflow: SelfieWorkflow
) :
  () -> Unit {
  override fun invoke() {
    workflow.sendEvent(sink, SelfieWorkflow.SelfieEvent.SelfieEventNext)
  }
}
