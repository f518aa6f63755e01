/*
 * No-argument callback that sends one workflow action to the render context's action sink each
 * time it is invoked; the action's update is EmitCaptureFinishedEvent, which emits SelfieEventNext
 * as the workflow output.
 */
package com.jalrador.sdk2.inquiry.selfie.video_capture

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent.SelfieEventNext
import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow

internal class EmitCaptureFinishedCallback(
    private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
) : () -> Unit {
    override fun invoke() {
        sink.actionSink.send(action("", EmitCaptureFinishedEvent))
    }
}
