/*
 * Callback object that, when invoked, sends the workflow action built from ResetStateAction into
 * the render context's action sink, so the update runs through the workflow's action queue.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent

internal class EmitPopEvent(
    private val sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
) : () -> Unit {
    override fun invoke() {
        sink.actionSink.send(
            workflow.action("", ResetStateAction)
        )
    }
}
