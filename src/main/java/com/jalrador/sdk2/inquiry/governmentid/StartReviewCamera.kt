/*
 * Updater that ignores its updater argument. Instead it starts camera capture through the stored
 * render context, passing the stored output event and the workflow's video capture mode resolver.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

class StartReviewCamera(
    private val props: GovernmentIdWorkflow,
    private val sink: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val event: GovernmentIdWorkflow.Output,
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    /**
     * Nothing is set on b here; neither state nor output is assigned by this updater itself.
     */
    override fun invoke(b: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        val videoCaptureModeResolver = props.videoCaptureModeResolver
        sink.startCameraCapture(event, videoCaptureModeResolver)
    }
}
