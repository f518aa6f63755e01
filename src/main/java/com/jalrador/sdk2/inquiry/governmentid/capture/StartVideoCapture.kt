/*
 * Hands the render context and the resolver to CaptureUtils.startVideoCapture each time it is
 * invoked. It holds nothing beyond those two references and makes no check of its own.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.governmentid.CaptureUtils
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

internal class StartVideoCapture(
  private val renderContext: n<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput, Any>.a_2,
  private val connectionSource: VideoCaptureModeResolver
) : () -> Unit {
  override fun invoke() {
    CaptureUtils.startVideoCapture(renderContext, connectionSource)
  }
}
