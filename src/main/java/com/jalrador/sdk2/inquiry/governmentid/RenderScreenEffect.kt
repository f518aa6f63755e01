/*
 * Starts capture straight away when the props offer exactly one ID selection, so no choice has to
 * be made. With zero or several selections the effect does nothing.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps
import kotlinx.coroutines.CoroutineScope

class RenderScreenEffect(
    private val renderProps: GovernmentIdWorkflowProps,
    private val workflow: GovernmentIdWorkflow,
    private val state: GovernmentIdState,
    private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (renderProps.selections.size == 1) {
      val selection = renderProps.selections.single()
      val captureSettings = selection.captureSettings

      // There is no previous capture setup to reuse, reduced motion is off, camera properties are
      // the defaults, and the capture settings come from the sole selection.
      startCapture(
          state,
          sink,
          renderProps,
          previousCaptureSetup = null,
          selection = selection,
          captureConfig = workflow.videoCaptureModeResolver,
          cameraProperties = CameraProperties(),
          isReducedMotionEnabled = false,
          captureSettings = captureSettings,
      )
    }
  }
}
