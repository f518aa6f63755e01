/*
 * Maps each PoseWorker output to a workflow action that applies it through UpdateCountdownLambda;
 * the result is typed as Any.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action

internal class CountdownUpdateLambda(private val workflow: SelfieWorkflow) : (PoseWorker.Output) -> Any {
  override fun invoke(poseOutput: PoseWorker.Output): Any = workflow.action("", UpdateCountdownLambda(poseOutput)
      )
}
