package com.jalrador.sdk2.inquiry.selfie

internal class CountdownUpdateLambda(private val workflow: SelfieWorkflow) : (PoseWorker.Output) -> Any {
  /**
   * Each pose output is wrapped, and UpdateCountdownLambda decides whether it applies.
   */
  override fun invoke(poseOutput: PoseWorker.Output): Any = androidx.camera.camera2.internal.compat.quirk.g.e(
          workflow,
          UpdateCountdownLambda(poseOutput)
      )
}
