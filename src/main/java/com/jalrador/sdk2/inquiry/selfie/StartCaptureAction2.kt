/*
 * Provides a no-argument callback. When invoked, it sends an action to the render context's action
 * sink, built by props.action with an empty name and a StartCaptureUpdate wrapping the stored
 * StartCapture state.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class StartCaptureAction2(
    private val sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    private val props: SelfieWorkflow,
    private val renderState: SelfieState.StartCapture
) : () -> Unit {
    override fun invoke() {
        sink.actionSink.send(
            props.action("", StartCaptureUpdate(renderState)
            )
        )
    }
}
