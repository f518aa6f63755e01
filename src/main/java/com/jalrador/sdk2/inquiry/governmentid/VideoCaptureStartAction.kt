/*
 * Callable that starts video capture by passing the render context, the captured state and props,
 * and the owner's mode resolver to VideoCaptureUtils.start.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow

class VideoCaptureStartAction(
    private val sink: StatefulWorkflow<GovernmentIdWorkflow.GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val state: GovernmentIdState,
    private val props: GovernmentIdWorkflow.GovernmentIdWorkflowProps,
    private val owner: GovernmentIdWorkflow,
) : () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException unless the state held at construction is
        // VideoCapture.
        VideoCaptureUtils.start(sink, state as GovernmentIdState.VideoCapture, props, owner.videoCaptureModeResolver)
    }
}
