/*
 * Chooses the state that follows camera startup. When getCameraMode reports
 * VideoCaptureMode.Stream for the render props, the state becomes StreamState with the props'
 * stream token. Otherwise it becomes StartStream with the props' selfie types and no selfie error.
 * Both states keep the given CameraProperties and take their display state from
 * selectDisplayState(false).
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.video.VideoCaptureMode

internal class UpdateStreamStateLambda(
  private val workflow: SelfieWorkflow,
  private val state: SelfieWorkflow.SelfieRenderProps,
  private val stream: CameraProperties,
  private val timestamp: Long
) : (WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) {
    val video = workflow.getCameraMode(state) == VideoCaptureMode.Stream
    if (video) {
      action.state = SelfieState.StreamState(
          streamToken = state.videoConfig.streamToken,
          cameraProperties = stream,
          streamStartTimestamp = timestamp,
          displayState = action.selectDisplayState(false)
      )
    } else {
      // startSelfieTimestamp keeps the timestamp passed in, while startCaptureTimestamp is read
      // from the clock when the action is applied, so the two can differ.
      action.state = SelfieState.StartStream(
          startCaptureTimestamp = System.currentTimeMillis(),
          startSelfieTimestamp = timestamp,
          cameraProperties = stream,
          selfieError = null,
          displayState = action.selectDisplayState(false),
          selfies = state.selfieTypes
      )
    }
  }
}
