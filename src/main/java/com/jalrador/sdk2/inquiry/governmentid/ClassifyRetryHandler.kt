/*
 * Handles a classifier retry by clearing the processing flag on the pending capture and then
 * starting a fresh capture with the selection the classifier returned. Inside invoke, the name
 * state means the workflow updater, while this.state is the PendingCaptureState captured at
 * construction, whose captureSetup is handed on as the previous setup.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.PendingCaptureState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps
import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorker
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

class ClassifyRetryHandler(
    private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
    private val renderProps: GovernmentIdWorkflowProps,
    private val state: PendingCaptureState,
    private val classifier: AutoClassifyWorker.Output.Retry,
    private val captureConfig: VideoCaptureModeResolver
) : (WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater) -> Unit {
  override fun invoke(
      state: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater
  ) {
    // If the workflow has already left PendingCaptureState, the cast gives null and the retry does
    // nothing.
    val pendingCaptureState = state.state as? PendingCaptureState
    if (pendingCaptureState != null) {
      state.state = pendingCaptureState.withProcessing(false)
      // startCapture receives the state as it was read before the processing flag was cleared,
      // along with fresh default CameraProperties, the selection's own capture settings and page
      // index 0.
      startCapture(
          pendingCaptureState,
          sink,
          renderProps = renderProps,
          previousCaptureSetup = this.state.captureSetup,
          selection = classifier.selection,
          captureConfig = captureConfig,
          cameraProperties = CameraProperties(),
          captureSettings = classifier.selection.captureSettings,
          pageIndex = 0,
      )
    }
  }
}
