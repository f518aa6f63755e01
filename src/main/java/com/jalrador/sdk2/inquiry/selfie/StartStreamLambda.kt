/*
 * Receives CameraProperties and sends an action into the render context's actionSink. That action
 * runs UpdateStreamStateLambda, which moves the workflow into StreamState or StartStream using
 * these properties and the timestamp given at construction.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.camera.CameraProperties

internal class StartStreamLambda(
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
  private val workflow: SelfieWorkflow,
  private val state: SelfieWorkflow.SelfieRenderProps,
  private val timestamp: Long
) : (CameraProperties) -> Unit {
  override fun invoke(stream: CameraProperties) {
    sink.actionSink.send(
        workflow.action("", UpdateStreamStateLambda(
                workflow,
                state,
                stream,
                timestamp
            )
        )
    )
  }
}
