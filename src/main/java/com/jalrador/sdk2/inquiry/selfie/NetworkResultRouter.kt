package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.network.SelfieSubmitWorker

internal class NetworkResultRouter(
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
  private val workflow: SelfieWorkflow
) : (SelfieSubmitWorker.Response) -> WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent> {
  /**
   * This when is exhaustive over Success and Error, so a new Response subtype needs a branch here.
   * Success ends the step with SelfieEventDone, and Error passes its error info on.
   */
  override fun invoke(networkResult: SelfieSubmitWorker.Response): WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent> = when (networkResult) {
    is SelfieSubmitWorker.Response.Success -> workflow.action("", EmitDoneEventLambda(sink, workflow)
        )
    is SelfieSubmitWorker.Response.Error -> workflow.action("", EmitNetworkErrorLambda(workflow, sink, networkResult)
        )
  }
}
