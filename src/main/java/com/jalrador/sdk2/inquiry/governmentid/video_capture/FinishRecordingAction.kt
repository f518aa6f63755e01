/*
 * Runs when a recording finishes, receiving the recorded file and camera properties. It wraps the
 * file as a single video frame and works out which document side the video covers from the frames
 * already held in the Capturing state. It then builds a manual-mode capture config and starts
 * capture through CaptureUtils.startCapture.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.CaptureSetup
import com.jalrador.sdk2.inquiry.governmentid.CaptureUtils
import com.jalrador.sdk2.inquiry.governmentid.Frame
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps
import java.io.File

internal class FinishRecordingAction(
  private val state: GovernmentIdState.Capturing,
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
  private val props: GovernmentIdWorkflowProps,
  private val callback: VideoCaptureModeResolver
) : (File, CameraProperties) -> Unit {
  override fun invoke(file: File, cameraProperties: CameraProperties) {
    // Derive the side of the video from the sides of the frames captured so far
    val sides = state.frames.map { it.side }
    val hasFront = sides.contains(CaptureSetup.Side.FRONT)
    val hasBack = sides.contains(CaptureSetup.Side.BACK)
    // The video becomes one Frame that holds the file's absolute path and a wildcard video MIME
    // type.
    val frame = Frame(file.absolutePath, "video/*")
    // Defaults to FRONT. Frames with only FRONT, or with neither side (an empty frame list
    // included), give FRONT. Only BACK gives BACK, and both sides give FRONT_AND_BACK.
    var side = CaptureSetup.Side.FRONT
    if (hasFront && hasBack) {
      side = CaptureSetup.Side.FRONT_AND_BACK
    } else if (!hasFront && hasBack) {
      side = CaptureSetup.Side.BACK
    }
    val mode = CaptureSetup.Mode.MANUAL
    val config = CaptureSetup.Config(
      listOf(frame), side, state.selection.idClassKey, mode
    )

    // The selection and camera properties come from the current state and the file's side; the
    // resolver and the false flag pass through unchanged.
    CaptureUtils.startCapture(
      state, sink, props, config, state.selection, callback, cameraProperties, false
    )
  }
}
