/*
 * Zero-argument callback that confirms a video capture on the retry path, passing the services'
 * context and the render context to CaptureUtils.confirmCapture.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.governmentid.CaptureUtils
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps

internal class ConfirmVideoCaptureRetryAction(
  private val source: VideoCaptureServices,
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
  props: GovernmentIdWorkflowProps
) : () -> Unit {
  override fun invoke() {
    // Makes the same call as ConfirmVideoCaptureAction, with true as the third argument; only the
    // context comes from VideoCaptureServices.
    CaptureUtils.confirmCapture(source.context, sink, true)
  }
}
