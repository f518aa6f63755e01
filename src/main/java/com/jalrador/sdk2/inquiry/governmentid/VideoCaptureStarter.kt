/*
 * Callback that, on each call, starts video capture through CaptureUtils with the render context
 * and the workflow's video capture mode resolver.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow

internal class VideoCaptureStarter(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Props, State, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val workflow: GovernmentIdWorkflow
) : () -> Unit {
    override fun invoke() {
        CaptureUtils.startVideoCapture(context, workflow.videoCaptureModeResolver)
    }
}
