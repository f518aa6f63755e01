/*
 * Callback that, when invoked, sends a workflow action named "cancel", built from SendCancelEvent,
 * through the render context's action sink.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class ActionSender(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(action("cancel", SendCancelEvent))
    }
}
