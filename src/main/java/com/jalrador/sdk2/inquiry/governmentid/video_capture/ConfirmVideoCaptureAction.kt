/*
 * Zero-argument callback that confirms a video capture by passing the dependencies' context and
 * the render context to CaptureUtils.confirmCapture.
 */
package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.governmentid.CaptureUtils
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps

internal class ConfirmVideoCaptureAction(
  private val source: VideoCaptureDependencies,
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext,
  props: GovernmentIdWorkflowProps
) : () -> Unit {
  override fun invoke() {
    // The third argument is always true here, the same value ConfirmVideoCaptureRetryAction
    // passes; the two classes differ only in the type of source.
    CaptureUtils.confirmCapture(source.context, sink, true)
  }
}
