/*
 * Callable that stops video capture through CaptureUtils.stopVideo, using the workflow render
 * context and the owner's video capture mode resolver.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow

class VideoCaptureResetAction(
    private val sink: StatefulWorkflow<GovernmentIdWorkflow.GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val owner: GovernmentIdWorkflow,
) : () -> Unit {
    override fun invoke() {
        CaptureUtils.stopVideo(sink, owner.videoCaptureModeResolver)
    }
}
