/*
 * Acts as a no-argument submit callback. It wraps the waiting state and rendering props in a
 * SelfieCompletedAction and sends it to the workflow.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class SubmitSelfieAction(
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
    private val state: WaitForWebRtcSetup,
    private val rendering: SelfieRenderProps,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    override fun invoke() {
        val callback = SelfieCompletedAction(rendering, state)
        // Sending the update through the sink lets the workflow apply the StartCapture transition
        // during its own update.
        renderContext.actionSink.send(workflow.action("", callback))
    }
}
