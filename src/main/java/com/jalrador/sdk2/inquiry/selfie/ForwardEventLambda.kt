/*
 * Each time it is invoked, sends a workflow action built from StateUnwrapper straight into the
 * render context's actionSink, instead of emitting an event through sendEvent.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow

internal class ForwardEventLambda(
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
  private val workflow: SelfieWorkflow
) : () -> Unit {
  override fun invoke() {
    sink.actionSink.send(workflow.action("", StateUnwrapper))
  }
}
