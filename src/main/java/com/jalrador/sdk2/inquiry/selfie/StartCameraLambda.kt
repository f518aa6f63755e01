/*
 * Starts the camera permission request. It reads the workflow's context, asks shouldRequestAudio
 * about the render props, and passes both to requestCameraPermissions along with the render
 * context and props.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow

internal class StartCameraLambda(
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
