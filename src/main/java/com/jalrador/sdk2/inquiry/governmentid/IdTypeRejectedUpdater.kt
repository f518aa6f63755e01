/*
 * Moves a pending capture whose ID type the classifier rejected into a ready state that records
 * the failure and offers result.value as the fallback ID class. Selection, pages, capture timing
 * and side are carried over from the current state. Capture mode comes from the
 * PendingCaptureState captured at construction, reached as this.state because state inside invoke
 * names the updater.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.GovernmentIdReadyState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState.PendingCaptureState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps
import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorker

class IdTypeRejectedUpdater(
    private val state: PendingCaptureState,
    private val result: AutoClassifyWorker.Output.IdTypeRejected
) : (WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater) -> Unit {
  override fun invoke(
      state: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater
  ) {
    // Any state other than PendingCaptureState is left as it is.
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
              failure = ClassifyFailure.IdTypeRejected,
          )
    }
  }
}
