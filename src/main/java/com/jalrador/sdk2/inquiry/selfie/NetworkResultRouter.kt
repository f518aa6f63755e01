package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.network.SelfieSubmitWorker

internal class NetworkResultRouter(
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieOutput, Any>.RenderContext,
  private val workflow: SelfieWorkflow
) : (SelfieSubmitWorker.Response) -> Any {
  /**
   * This when is exhaustive over Success and Error, so a new Response subtype needs a branch here.
   * Success ends the step with SelfieEventDone, and Error passes the throwable on.
   */
  override fun invoke(networkResult: SelfieSubmitWorker.Response): Any = when (networkResult) {
    is SelfieSubmitWorker.Response.Success -> androidx.camera.camera2.internal.compat.quirk.g.e(
            workflow,
            EmitDoneEventLambda(sink, workflow)
        )
    is SelfieSubmitWorker.Response.Error -> androidx.camera.camera2.internal.compat.quirk.g.e(
            workflow,
            EmitNetworkErrorLambda(workflow, sink, networkResult)
        )
  }
}
