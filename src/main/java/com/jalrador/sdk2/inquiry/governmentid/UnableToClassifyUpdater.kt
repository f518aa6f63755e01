/*
 * Handles the classifier reporting that it could not classify the ID: a pending capture becomes a
 * ready state tagged UnableToClassify, with result.value offered as the fallback ID class.
 * Selection, pages, timing and side come from the current state. Capture mode comes from the
 * PendingCaptureState passed in, reached through this.state because state inside invoke names the
 * updater.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.GovernmentIdReadyState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.PendingCaptureState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps
import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorker

class UnableToClassifyUpdater(
    private val state: PendingCaptureState,
    private val result: AutoClassifyWorker.Output.UnableToClassify
) : (WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater) -> Unit {
  override fun invoke(
      state: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater
  ) {
    // If the workflow has already left PendingCaptureState, the result is ignored and the state
    // stays unchanged.
    val pendingCaptureState = state.state as? PendingCaptureState
    if (pendingCaptureState != null) {
      state.state =
          GovernmentIdReadyState(
              selection = pendingCaptureState.selection,
              pages = pendingCaptureState.pages,
              captureTiming = pendingCaptureState.captureTiming,
              side = pendingCaptureState.idSide,
              captureStatus = captureStatus(state, false),
              captureMode = this.state.captureSetup.captureMode,
              cameraProperties = CameraProperties(),
              fallbackIdClass = result.value,
              failure = ClassifyFailure.UnableToClassify,
          )
    }
  }
}
