/*
 * Callable that stops video capture through CaptureUtils.stopVideo with the same two inputs as
 * VideoCaptureResetAction.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow

class VideoCaptureStopAction(
    private val sink: StatefulWorkflow<GovernmentIdWorkflow.GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val owner: GovernmentIdWorkflow,
) : () -> Unit {
    override fun invoke() {
        CaptureUtils.stopVideo(sink, owner.videoCaptureModeResolver)
    }
}
