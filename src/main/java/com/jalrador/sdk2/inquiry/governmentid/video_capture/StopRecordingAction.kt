/*
 * Zero-argument callback that ends a recording through CaptureUtils.cancelRecording, passing the
 * render context along with a mode resolver.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.governmentid.CaptureUtils
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps

internal class StopRecordingAction(
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
  private val callback: VideoCaptureModeResolver
) : () -> Unit {
  override fun invoke() {
    // Unlike CancelRecordingAction, which passes null, this passes its VideoCaptureModeResolver on
    // to cancelRecording.
    CaptureUtils.cancelRecording(sink, callback)
  }
}
