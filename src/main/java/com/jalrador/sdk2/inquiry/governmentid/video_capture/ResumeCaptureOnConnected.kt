/*
 * Action body run with a workflow Updater. It resumes capture from a Confirming state once the
 * WebRTC loading indicator reports a connection. When connected, it hides the loader and restarts
 * capture through CaptureUtils.startCapture, reusing the state's selection, camera properties and
 * list together with the received JWT.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.CaptureUtils
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator

internal class ResumeCaptureOnConnected(
  private val loader: LoadingIndicator,
  private val state: GovernmentIdState.Confirming,
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
  private val props: GovernmentIdWorkflowProps,
  private val callback: VideoCaptureModeResolver,
  private val jwt: String
) : (WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater) {
    // If the loader is not connected, the call does nothing: the loader stays shown and capture is
    // not restarted.
    if (loader.isConnected()) {
      loader.hide()
      // The null config and the false flag are passed as they are; the JWT goes in by name as
      // webRtcJwt.
      CaptureUtils.startCapture(
        state, sink, props, null, state.selection, callback, state.cameraProperties, false,
        state.list, webRtcJwt = jwt
      )
    }
  }
}
