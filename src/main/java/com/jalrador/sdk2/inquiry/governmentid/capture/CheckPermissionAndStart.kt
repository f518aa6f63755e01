/*
 * Hands a permission check and capture start to CaptureUtils.checkPermissionAndStart, using the
 * host's context and the render context given at construction.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.governmentid.CaptureUtils
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

internal class CheckPermissionAndStart(
  private val host: CaptureRenderer,
  private val renderContext: n<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput, Any>.a_2,
  private val props: GovernmentIdProps,
  private val permissionChecker: VideoCaptureModeResolver
) : () -> Unit {
  override fun invoke() {
    // The video flag comes from permissionChecker.needsVideoCapture(props) at the moment of each
    // call, not when the object is built.
    CaptureUtils.checkPermissionAndStart(host.context, renderContext, permissionChecker.needsVideoCapture(props))
  }
}
