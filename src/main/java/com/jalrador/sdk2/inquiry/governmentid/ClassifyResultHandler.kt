/*
 * Turns a successful auto-classification result into a Classified workflow output and passes it,
 * with the render context and capture mode resolver, to dispatchOutput. The updater's own state is
 * left untouched.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps
import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorker
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

class ClassifyResultHandler(
    private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
    private val result: AutoClassifyWorker.Result,
    private val captureConfig: VideoCaptureModeResolver
) : (WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater) -> Unit {
  override fun invoke(
      state: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater
  ) {
    // The cast requires a Success result: any other Result subtype throws ClassCastException here,
    // before anything is dispatched.
    val output =
        GovernmentIdWorkflowOutput.Classified(
            idClass = (result as AutoClassifyWorker.Result.Success).classification)
    dispatchOutput(sink, output, captureConfig)
  }
}
