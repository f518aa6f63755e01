package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow

/**
 * Callback that sends one action, built from SendCancelEvent, into the workflow's action sink.
 */
class ActionSender(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Props, State, GovernmentIdWorkflow.Output, Any>.RenderContext
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(androidx.camera.camera2.internal.compat.quirk.g.f(SendCancelEvent))
    }
}
