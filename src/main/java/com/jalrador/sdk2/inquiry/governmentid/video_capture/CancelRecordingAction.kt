/*
 * Zero-argument callback that cancels an in-progress recording by handing the workflow render
 * context to CaptureUtils.cancelRecording.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.governmentid.CaptureUtils
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps

internal class CancelRecordingAction(
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext
) : () -> Unit {
  override fun invoke() {
    // Passes null where StopRecordingAction passes its VideoCaptureModeResolver, so this path
    // gives cancelRecording no resolver.
    CaptureUtils.cancelRecording(sink, null)
  }
}
