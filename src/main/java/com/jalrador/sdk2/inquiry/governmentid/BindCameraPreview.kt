/*
 * Turns the render context's camera-preview binding into a no-argument callback, reading the
 * workflow's video capture mode resolver each time it runs, not when the callback is built.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow

class BindCameraPreview(
    private val sink: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val props: GovernmentIdWorkflow,
) : () -> Unit {
    override fun invoke() {
        val videoCaptureModeResolver = props.videoCaptureModeResolver
        sink.bindCameraPreview(videoCaptureModeResolver)
    }
}
