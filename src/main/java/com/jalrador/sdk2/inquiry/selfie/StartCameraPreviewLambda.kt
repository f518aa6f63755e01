/*
 * On invocation, takes workflow.context and the shouldRequestAudio answer for the current render
 * props. It then calls requestCameraPermissions with them plus the captured render context and
 * props, the same steps as StartCameraLambda.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow

internal class StartCameraPreviewLambda(
  private val workflow: SelfieWorkflow,
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
  private val state: SelfieWorkflow.SelfieRenderProps
) : () -> Unit {
  override fun invoke() {
    val context = workflow.context
    val needsPermissions = workflow.shouldRequestAudio(state)
    requestCameraPermissions(context, sink, state, needsPermissions)
  }
}
