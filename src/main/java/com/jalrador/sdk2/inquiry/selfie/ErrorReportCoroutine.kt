/*
 * Reports that WebRTC capture is required but not configured, by queuing an action built from
 * WebRtcNotConfiguredHandler.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal fun reportWebRtcNotConfigured(
    sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    workflow: SelfieWorkflow
) {
    // Sends the action through the render context's actionSink; the error output is set only when
    // that action is applied.
    sink.actionSink.send(
        workflow.action("", WebRtcNotConfiguredHandler(workflow)
        )
    )
}
